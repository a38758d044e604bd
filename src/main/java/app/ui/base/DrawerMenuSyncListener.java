/*
 * One-shot layout listener. After the host activity's navigation drawer lays out, it unregisters
 * itself, checks the home item, then checks the menu item that matches the current activity's
 * type.
 */
package app.ui.base;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.about.AboutActivity;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;

public class DrawerMenuSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;

    public DrawerMenuSyncListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once per registration instead of on every layout
        // pass.
        activity.mNavigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Mantain selected item in NavigationView
        activity.mNavigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        Menu menu = activity.mNavigationView.getMenu();

        // Check the item matching the current activity
        if (activity instanceof HomeActivity) {
            // Items are picked by position, so index 4 is the fifth menu entry; reordering the
            // menu changes which item each activity checks. Any other activity gets only nav_home
            // checked.
            menu.getItem(0).setChecked(true);
        }
        else if(activity instanceof ClientsActivity) {
            menu.getItem(1).setChecked(true);
        }
        else if(activity instanceof AboutActivity) {
            menu.getItem(4).setChecked(true);
        }
    }
}
