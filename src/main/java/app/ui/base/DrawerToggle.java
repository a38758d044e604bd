/*
 * Drawer toggle that refreshes the host activity's sync info each time the drawer finishes
 * opening; otherwise it keeps the default open and close behavior.
 */
package app.ui.base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.zennera.smartretail.ui.bases.BaseActivity;

public class DrawerToggle extends ActionBarDrawerToggle {

    public final BaseActivity activity;

    public DrawerToggle(
            BaseActivity hostActivity,
            Activity activity,
            DrawerLayout drawerLayout,
            Toolbar toolbar,
            int openDrawerContentDescRes,
            int closeDrawerContentDescRes
    ) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        // hostActivity is kept for the refresh; the separate activity argument is only given to
        // the base toggle.
        this.activity = hostActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Runs after the base call, so the toggle's own open handling completes before the
        // refresh.
        BaseActivity.refreshSyncInfo(activity);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
