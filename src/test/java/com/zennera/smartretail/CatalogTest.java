/*
 * Drives the catalog update dialog from Home and checks what a partial and a total update leave in
 * Realm. Each test logs in through AppRun and opens the dialog from the drawer item or from the
 * footer tab. It then hands the dialog to update, which picks the radio choice, accepts, and
 * blocks until the sync time preference is nonzero. Realm is opened directly so the tests can add
 * or delete records before an update and query them afterwards.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.dialogs.UpdateCatalogDialog;
import com.zennera.smartretail.ui.login.LoginActivity;
import com.zennera.smartretail.ui.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Client;
import app.model.ProductModel;
import app.realm.tx.RealmManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** Picks partial or total in the open update dialog, accepts it and waits until the sync time is stored. */
    static void update(HomeActivity home, int choice) {
        // Runs pending main-thread work so the dialog opened by the caller's click is attached
        // before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateCatalogDialog dialog = (UpdateCatalogDialog) home.getSupportFragmentManager().findFragmentByTag("dialog_update_catalog");
        // The stored sync time is reset to 0 first, so the wait below ends only when this update
        // writes a new time; a value from an earlier sync would otherwise satisfy it at once.
        home.sessionManager.preferences.edit().putLong("login.date_sincronized", 0).commit();
        dialog.rgStatus.check(choice);
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        AppRun.waitFor(() -> home.sessionManager.preferences.getLong("login.date_sincronized", 0) != 0);
    }

    @Test
    public void updateFromTheDrawerDownloadsTheCatalogAgain() throws Exception {
        LoginActivity login = AppRun.submitLogin("1", "vendedor", "1234");
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        login.preferences.preferences.edit().remove("login.date_sincronized").commit();
        HomeActivity home = AppRun.next(login, HomeActivity.class);
        Realm realm = new RealmManager().openRealm();
        // All clients are deleted, so the later non-empty client query can only pass if the total
        // update downloaded them again.
        realm.executeTransaction(r -> r.delete(Client.class));
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_update_catalogs, 0);
        update(home, R.id.rbTotal);
        assertTrue(AppRun.shows(home, home.getString(R.string.order_sincronized_success)));
        // No fragment tagged dialog_custom may remain after the update, so any dialog the update
        // showed under that tag has been dismissed.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog_custom"));
        assertTrue(realm.where(Client.class).findAll().size() > 0);
        // The drawer opens without animation so its header can be read at once; its sync text must
        // be the stored time formatted to the minute.
        home.mDrawerLayout.openDrawer(GravityCompat.START, false);
        long time = home.sessionManager.preferences.getLong("login.date_sincronized", 0);
        TextView header = home.mNavigationView.findViewById(R.id.txtDateSync);
        assertEquals(DateUtil.formatDateMinute(time), header.getText().toString());
    }

    @Test
    public void totalUpdateClearsProductsThatPartialKeeps() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        Realm realm = new RealmManager().openRealm();
        // A product with id 9999 is created only on the device, so whether it survives shows which
        // kind of update wipes local products.
        realm.executeTransaction(r -> r.createObject(ProductModel.class, 9999));
        home.findViewById(R.id.tabUpdateCatalog).performClick();
        update(home, R.id.rbPartial);
        assertNotNull(realm.where(ProductModel.class).equalTo("idProducto", 9999).findFirst());
        home.findViewById(R.id.tabUpdateCatalog).performClick();
        update(home, R.id.rbTotal);
        // After the total update 9999 is gone but other products are present, so the table was
        // cleared and then refilled rather than left empty.
        assertNull(realm.where(ProductModel.class).equalTo("idProducto", 9999).findFirst());
        assertTrue(realm.where(ProductModel.class).findAll().size() > 0);
    }
}
