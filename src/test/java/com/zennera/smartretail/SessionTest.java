/*
 * Checks the two ways a seller's session ends: the drawer's logout item, and Home starting on a
 * later day than the stored login. Both tests read the login.user preference to see that the
 * session was cleared, and both expect LoginActivity to be the next activity started. syncedOrder
 * builds an order keyed by its creation time and marked saved and synced. The second test uses it
 * to seed one older and one newer order and see which survives Home's startup.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.login.LoginActivity;
import com.zennera.smartretail.ui.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.Order;
import app.model.RespuestaResponse;
import app.realm.tx.RealmManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** A saved order that the server took, created at the given time (its key, as the app makes it). */
    private static Order syncedOrder(long date) {
        Order order = new Order();
        order.setIdPk(date);
        order.setIdCliente(101);
        order.setIsGuardado(true);
        order.setFechaRegistro(date);
        order.setSyncIsSincro(1);
        return order;
    }

    @Test
    public void logoutOpensTheLoginScreenWhichClearsTheSession() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = AppRun.next(home, LoginActivity.class);
        assertNull(home.sessionManager.preferences.getString("login.user", null));
        // After logout the company id field is hidden and prefilled with company id "1".
        assertEquals(View.GONE, login.llIDCompanyContainer.getVisibility());
        assertEquals("1", login.edtID.getText().toString());
    }

    @Test
    public void resumeOnAnotherDayEndsTheSessionAndDropsOldSyncedOrders() throws Exception {
        AppRun.loginToHome("vendedor");
        long now = DateUtil.currentTimeMillis();
        Realm realm = new RealmManager().openRealm();
        realm.executeTransaction(r -> {
            // Backdating the stored login by two days makes the next Home start fall on a
            // different day.
            r.where(RespuestaResponse.class).findFirst().setFechaLogin(now - 2 * DAY);
            r.copyToRealmOrUpdate(syncedOrder(now - 8 * DAY));
            r.copyToRealmOrUpdate(syncedOrder(now - 2 * DAY));
        });
        // The new HomeActivity runs the day check on startup. The 8-day-old synced order is
        // dropped and the 2-day-old one stays, so the age cut-off lies between them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(realm.where(Order.class).equalTo("idPk", now - 8 * DAY).findFirst());
        assertNotNull(realm.where(Order.class).equalTo("idPk", now - 2 * DAY).findFirst());
        assertNull(home.sessionManager.preferences.getString("login.user", null));
        AppRun.next(home, LoginActivity.class);
    }
}
