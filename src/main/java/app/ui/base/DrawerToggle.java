package app.ui.base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.c_2;

import com.zennera.smartretail.ui.bases.BaseActivity;

public class DrawerToggle extends c_2 {

    public final BaseActivity activity;

    /**
     * hostActivity is kept for the sync refresh, while activity goes to the superclass. The two
     * may be different objects.
     */
    public DrawerToggle(
            BaseActivity hostActivity,
            Activity activity,
            DrawerLayout drawerLayout,
            Toolbar toolbar,
            int openDrawerContentDescRes,
            int closeDrawerContentDescRes
    ) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = hostActivity;
    }

    @Override
    public void a(View drawerView) {
        // The superclass call runs before the sync info refresh, so the refresh sees the
        // superclass state already updated.
        super.a(drawerView);
        BaseActivity.refreshSyncInfo(activity);
    }

    @Override
    public void b(View drawerView) {
        // Only delegates. Nothing extra happens here.
        super.b(drawerView);
    }
}
