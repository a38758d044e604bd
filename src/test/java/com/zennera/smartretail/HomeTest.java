/*
 * Checks Home's two tabs, its footer buttons and its navigation drawer, including the header's
 * company, last sync time and pending box count. home builds a fresh HomeActivity after orders
 * were stored, so its screens read the current data. drawer picks a menu item, takes the started
 * screen through AppRun.next and asserts that the screen it left is finishing. dialogShows idles
 * the main looper and then searches the window of the most recent dialog for a text.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.zennera.smartretail.ui.about.AboutActivity;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.OrdersPageFragment;
import com.zennera.smartretail.ui.home.dialogs.UpdateCatalogDialog;
import com.zennera.smartretail.ui.settings.SettingsActivity;
import com.zennera.smartretail.ui.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Opens Home again, as the user comes back to it. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets work posted during setup run before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The latest dialog (an AlertDialog's title, a dialog fragment's views) shows this text. */
    static boolean dialogShows(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this must be
        // called right after the action that shows the expected one.
        return AppRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }


    /** Picks a drawer item and opens the screen it starts. */
    static <T extends BaseActivity> T drawer(BaseActivity from, int item, Class<T> type) {
        from.mNavigationView.getMenu().performIdentifierAction(item, 0);
        T to = AppRun.next(from, type);
        shadowOf(Looper.getMainLooper()).idle();
        // Every drawer move finishes the screen it leaves, which each hop asserts on the source.
        assertTrue(from.isFinishing());
        return to;
    }

    @Test
    public void homeShowsTheTabsAndTheFooterOpensItsScreens() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        assertEquals("Pedidos", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Cotizaciones", home.tabLayout.getTabAt(1).getText().toString());
        // The first fragment in the manager must be the adapter's orders page, so the row count
        // below is read from the page shown first.
        OrdersPageFragment page = (OrdersPageFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertSame(page, home.pagerAdapter.ordersFragment);
        AppRun.newOrder(home, 101, false, 1001, 3);
        home.refreshContent(); // as the sync dialog does
        // One order was added, so exactly one row must appear once the content is refreshed.
        AppRun.waitFor(() -> page.rvOrders.getChildCount() == 1);

        home.findViewById(R.id.tabAddOrder).performClick();
        ClientsActivity clients = AppRun.next(home, ClientsActivity.class);
        // A client list opened from Home's footer has the isHome flag set on its adapter.
        assertTrue(clients.adapter.isHome);
        home.findViewById(R.id.tabSendOrder).performClick();
        // The send button asks for confirmation with the syn_questionr text.
        assertTrue(dialogShows(home.getString(R.string.syn_questionr)));
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.tabUpdateCatalog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog_update_catalog") instanceof UpdateCatalogDialog);
    }

    @Test
    public void drawerShowsTheCompanyTheSyncAndPendingBoxesAndOpensEachScreen() throws Exception {
        HomeActivity start = AppRun.loginToHome("vendedor");
        AppRun.newOrder(start, 101, false, 1001, 3);
        AppRun.newOrder(start, 101, false, 1007, 1); // a NOVENTAS line: no boxes
        AppRun.newOrder(start, 101, true, 1002, 2); // a quote: no boxes
        // Home is rebuilt after the three orders were stored, so its drawer counts them.
        HomeActivity home = home();
        home.mDrawerLayout.openDrawer(GravityCompat.START, false);
        View header = home.mNavigationView.getHeaderView(0);
        // The box count fills in later than the rest of the header, so the test waits for it
        // before reading any header text.
        AppRun.waitFor(() -> text(home.mNavigationView.findViewById(R.id.txtCountProducts)).length() > 0);
        assertEquals("Distribuidora Del Bajío", text(header.findViewById(R.id.txtNameCompany)));
        assertEquals("Tel. 477 712 3456", text(header.findViewById(R.id.txtPhoneCompany)));
        long sync = home.sessionManager.preferences.getLong("login.date_sincronized", 0);
        assertEquals(DateUtil.formatDateMinute(sync), text(home.mNavigationView.findViewById(R.id.txtDateSync)));
        // Only the first order counts: 3 boxes of product 1001, while the NOVENTAS line and the
        // quote add none, which gives 3.0.
        assertEquals("Cajas pendientes: 3.0", text(home.mNavigationView.findViewById(R.id.txtCountProducts)));
        assertTrue(home.mNavigationView.getMenu().findItem(R.id.nav_home).isChecked());

        // The hops go Home, clients, about, settings and back to Home, and the target's own menu
        // item must be checked.
        ClientsActivity clients = drawer(home, R.id.nav_clients, ClientsActivity.class);
        assertTrue(clients.mNavigationView.getMenu().findItem(R.id.nav_clients).isChecked());
        AboutActivity about = drawer(clients, R.id.nav_about, AboutActivity.class);
        assertTrue(about.mNavigationView.getMenu().findItem(R.id.nav_about).isChecked());
        SettingsActivity settings = drawer(about, R.id.nav_settings, SettingsActivity.class);
        HomeActivity back = drawer(settings, R.id.nav_home, HomeActivity.class);
        // Synchronize orders in the drawer shows the same confirmation as the footer's send
        // button.
        back.mNavigationView.getMenu().performIdentifierAction(R.id.nav_synchronize_orders, 0);
        assertTrue(dialogShows(back.getString(R.string.syn_questionr)));
    }
}
