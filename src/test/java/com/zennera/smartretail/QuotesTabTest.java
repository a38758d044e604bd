/*
 * Drives the Home screen's Quotes tab under Robolectric. A seller logs in and creates quotations
 * through AppRun, and the tests act on their rows in the quotations list. After each step they
 * check the stored Order with a fresh RealmManager lookup. quotes selects the tab and finds its
 * page, and both tests call it before reading any row. The first test takes one quote through
 * opening its detail, adding an observation and converting it to an order, then deletes a second
 * quote; the second test checks the convert prompt for a quote registered 48 hours earlier.
 */
package com.zennera.smartretail;

import static com.zennera.smartretail.HomeTest.dialogShows;
import static com.zennera.smartretail.HomeTest.text;
import static com.zennera.smartretail.OrdersTabTest.menu;
import static com.zennera.smartretail.OrdersTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.QuotationsPageFragment;
import com.zennera.smartretail.ui.home.adapters.OrdersAdapter;
import com.zennera.smartretail.ui.home.dialogs.AddObservationDialog;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.Order;
import app.realm.tx.RealmManager;

@RunWith(RobolectricTestRunner.class)
public class QuotesTabTest {

    /** Shows the Quotes tab and returns its page. */
    static QuotationsPageFragment quotes(HomeActivity home) {
        // Tab index 1 is the Quotes tab. Idling the main looper lets the fragment transaction and
        // list binding run before the fragment manager is searched.
        home.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotationsPageFragment) return (QuotationsPageFragment) f;
        }
        // Reached when no page of that type is attached, so the test fails here and not later on a
        // null page.
        throw new AssertionError("no quotes page");
    }

    @Test
    public void quotesTabConvertsDeletesAnnotatesAndOpensQuotes() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        // Arguments are client 101, true for a quotation, product 1002 and quantity 2; the
        // returned id is the order's key.
        long id = AppRun.newOrder(home, 101, true, 1002, 2);
        QuotationsPageFragment page = quotes(home);
        OrdersAdapter.ItemViewHolder row = row(page.rvQuotations, id);
        Order quote = new RealmManager().findOrderById(id);
        assertEquals("Pedido # " + id, text(row.txtNumOrder));
        assertEquals(DateUtil.formatDate(quote.getFechaAbierta()), text(row.txtStatusAndDate));
        row.btnEdit.performClick();
        // Tapping edit starts OrderDetailActivity, whose intent carries the order id and the
        // quotation flag as extras.
        Intent detail = AppRun.next(home, OrderDetailActivity.class).getIntent();
        assertEquals(id, detail.getLongExtra("order_detail.id_order", 0));
        assertTrue(detail.getBooleanExtra("order_detail.is_quotation", false));

        // The observation is saved through the dialog's accept button and then read back from
        // Realm.
        menu(row, "Agregar observación");
        AddObservationDialog dialog = (AddObservationDialog) home.getSupportFragmentManager().findFragmentByTag("dialog_add_observation");
        dialog.edtObservation.setText("Precio especial");
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        assertEquals("Precio especial", new RealmManager().findOrderById(id).getObservaciones());

        // On a quote row the close button carries the convert-to-order label instead of a close
        // label.
        assertEquals("Convertir a pedido", text(row.btnClose));
        row.btnClose.performClick();
        AppRun.confirm();
        // After confirmation the only quote leaves the list, so the empty view shows and the
        // stored order is no longer flagged as a quote.
        assertEquals(View.VISIBLE, page.llOrdersEmpty.getVisibility());
        assertFalse(new RealmManager().findOrderById(id).isCotizar());
        home.tabLayout.getTabAt(0).select();
        // Finding the row in the Orders tab list checks that the converted order now appears
        // there.
        row(home.pagerAdapter.ordersFragment.rvOrders, id); // now under Orders

        long other = AppRun.newOrder(home, 101, true, 1001, 4);
        // Switches back to the Quotes tab so the new quote's row can be found.
        quotes(home);
        menu(row(page.rvQuotations, other), "Eliminar");
        // Deleting asks first; after confirmation the order is removed from Realm entirely, not
        // just flagged.
        assertTrue(dialogShows(home.getString(R.string.quotations_delete_question)));
        AppRun.confirm();
        assertNull(new RealmManager().findOrderById(other));
        assertEquals(View.VISIBLE, page.llOrdersEmpty.getVisibility());
    }

    @Test
    public void aQuotePastTheCompanysHoursIsConvertedWithTheExpiredWording() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long fresh = AppRun.newOrder(home, 101, true, 1002, 1);
        long made = AppRun.newOrder(home, 102, true, 1002, 1);
        // 48 * 60 * 60 * 1000 = 172,800,000 ms. Order keys are creation times in milliseconds, so
        // the shifted key also serves as an older creation time.
        long expired = made - 48 * 60 * 60 * 1000L; // made and registered 48 hours earlier
        // A primary key cannot be changed in place, so the order is copied out and the stored one
        // deleted. The copy is then saved under the older key and registration date.
        new RealmManager().openRealm().executeTransaction(r -> {
            Order aged = r.copyFromRealm(r.where(Order.class).equalTo("idPk", made).findFirst());
            r.where(Order.class).equalTo("idPk", made).findFirst().deleteFromRealm();
            aged.setIdPk(expired);
            aged.setFechaRegistro(expired);
            r.copyToRealmOrUpdate(aged);
        });
        QuotationsPageFragment page = quotes(home);
        row(page.rvQuotations, fresh).btnClose.performClick();
        // A quote still within the company's hours gets the plain convert question; dismissing it
        // leaves that quote unconverted.
        assertTrue(dialogShows(home.getString(R.string.quotations_convert_question)));
        ShadowDialog.getLatestDialog().dismiss();
        row(page.rvQuotations, expired).btnClose.performClick();
        // The expired quote's prompt fills the quote_expired format with "48", the hours since
        // registration. Confirming converts only that quote, so fresh stays a quote.
        assertTrue(dialogShows(String.format(home.getString(R.string.quote_expired), "48")));
        AppRun.confirm();
        assertFalse(new RealmManager().findOrderById(expired).isCotizar());
        assertTrue(new RealmManager().findOrderById(fresh).isCotizar());
    }
}
