/*
 * Checks Home's orders tab: each saved order's row labels, how the server's sync answer changes a
 * row, closing and reopening under credit rules, the observation dialog and deletion. The helpers
 * find a row by its order number once every row is laid out, and read snackbars after draining the
 * main looper. They open a row's popup menu by reaching its window through WindowManagerGlobal,
 * and write a sync answer into Realm through RealmManager.updateSyncStatus. Tests create orders
 * with AppRun.newOrder and call refreshContent before reading the list, so the new data is shown.
 */
package com.zennera.smartretail;

import static com.zennera.smartretail.HomeTest.dialogShows;
import static com.zennera.smartretail.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.adapters.OrdersAdapter;
import com.zennera.smartretail.ui.home.dialogs.AddObservationDialog;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import app.api.response.OrdersResponse;
import app.model.Client;
import app.model.Order;
import app.model.OrderProduct;
import app.model.ProductModel;
import app.realm.tx.RealmManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {

    /** The row of this order in a Home list, once the list shows all its rows. */
    static OrdersAdapter.ItemViewHolder row(RecyclerView list, long id) {
        // Rows are read from child views, so this first waits until every adapter item has a
        // laid-out child. The "# " before the id keeps id 1 from matching the row of order 21.
        AppRun.waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            OrdersAdapter.ItemViewHolder row = (OrdersAdapter.ItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (text(row.txtNumOrder).endsWith("# " + id)) return row;
        }
        throw new AssertionError("no row for " + id);
    }

    /** Home's window shows this message (a snackbar). */
    static boolean snack(HomeActivity home, int message) {
        // Idling first runs the queued show call, so the snackbar's view exists when Home's views
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        return AppRun.shows(home, home.getString(message));
    }


    /** Opens a row's options menu (a popup in its own window) and taps the item with this title. */
    static void menu(OrdersAdapter.ItemViewHolder row, String title) throws Exception {
        row.txtMenuOptions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A popup sits in its own window outside the activity's view tree, so the window list is
        // read by reflection from WindowManagerGlobal's private mViews, and the last window added
        // is taken as the popup.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> windows = (List<?>) views.get(WindowManagerGlobal.getInstance());
        ListView list = find((View) windows.get(windows.size() - 1));
        // Each item showing the title is clicked, with its index as both position and id. Idling
        // afterwards lets the click's dialog or change run.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shows(list.getChildAt(i), title)) list.performItemClick(list.getChildAt(i), i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first ListView at or under view, or null when there is
     * none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Gives the order the server's answer, as the upload does. */
    static void serverAnswer(long id, int synced, String message) {
        // The order must exist because its id is read back as the folio. b_sincro is 1 for an
        // accepted order and 0 for a refused one, whose message the error dialog later shows.
        Order order = new RealmManager().findOrderById(id);
        String json = "{\"pedidos\":[{\"str_folio\":\"" + order.getIdPk() + "\",\"b_sincro\":" + synced
                + ",\"str_mensaje\":\"" + message + "\"}]}";
        new RealmManager().updateSyncStatus(new Gson().fromJson(json, OrdersResponse.class));
    }

    /**
     * A saved order shows its number, open date, total and a Cerrar button, and a quote is left
     * off the tab. A refusal replaces edit and close with an error button whose dialog names the
     * order and the message, even after recreation. An acceptance hides the menu and close and
     * relabels edit as Ver.
     */
    @Test
    public void ordersTabListsSavedOrdersAndShowsTheServersAnswer() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 101, false, 1001, 3);
        AppRun.newOrder(home, 101, true, 1002, 2); // a quote: not on this tab
        home.refreshContent();
        RecyclerView list = home.pagerAdapter.ordersFragment.rvOrders;
        OrdersAdapter.ItemViewHolder row = row(list, id);
        Order order = new RealmManager().findOrderById(id);
        assertEquals("Pedido # " + id, text(row.txtNumOrder));
        assertEquals("Abierto " + DateUtil.formatDate(order.getFechaAbierta()), text(row.txtStatusAndDate));
        assertEquals("$ " + Utils.formatCurrency(order.getTotalOrder()), text(row.txtTotal));
        assertEquals("Cerrar", text(row.btnClose));
        row.btnEdit.performClick();
        assertEquals(id, AppRun.next(home, OrderDetailActivity.class).getIntent().getLongExtra("order_detail.id_order", 0));

        serverAnswer(id, 0, "Cliente desconocido");
        home.refreshContent();
        row = row(list, id);
        assertEquals(View.VISIBLE, row.btnError.getVisibility());
        assertEquals(View.GONE, row.btnEdit.getVisibility());
        assertEquals(View.GONE, row.btnClose.getVisibility());
        row.btnError.performClick();
        assertTrue(dialogShows("#Pedido" + id));
        assertTrue(dialogShows("Cliente desconocido"));
        // A second Home is built through its controller so that recreate can reproduce a rotation
        // while its error dialog is showing.
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(home)).setup();
        row(turned.get().pagerAdapter.ordersFragment.rvOrders, id).btnError.performClick();
        turned.recreate(); // the device turns while the dialog shows
        assertTrue(dialogShows("#Pedido" + id));
        assertTrue(dialogShows("Cliente desconocido"));

        serverAnswer(id, 1, "");
        home.refreshContent();
        row = row(list, id);
        assertEquals(View.GONE, row.txtMenuOptions.getVisibility());
        assertEquals(View.GONE, row.btnClose.getVisibility());
        assertEquals("Ver", text(row.btnEdit));

        long open = AppRun.newOrder(home, 101, false, 1002, 1); // listed first, on the synced order's row
        // Checks that a row reused from the synced order resets its label to Editar for the open
        // order.
        home.refreshContent();
        assertEquals("Editar", text(row(list, open).btnEdit));
        assertEquals("Ver", text(row(list, id).btnEdit));
    }

    /**
     * Client 101 closes after a confirm with no overdue warning, shows Abrir and its closing date,
     * and reopens after another confirm. Client 103 has an overdue bill and may not exceed its
     * credit, so closing is refused with order_excede and the order stays open. Once
     * excederCredito is set, the order closes after a confirm and the overdue-bills snackbar
     * shows.
     */
    @Test
    public void closingIsBlockedWarnedOrAllowedAndEmptyOrdersStay() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long allowed = AppRun.newOrder(home, 101, false, 1002, 1);
        long overdue = AppRun.newOrder(home, 103, false, 1002, 1); // bill 5003 is overdue
        home.refreshContent();
        RecyclerView list = home.pagerAdapter.ordersFragment.rvOrders;
        row(list, allowed).btnClose.performClick();
        assertTrue(dialogShows(home.getString(R.string.order_close_question)));
        AppRun.confirm();
        assertFalse(snack(home, R.string.facturas_vencidas));
        assertFalse(new RealmManager().findOrderById(allowed).isAbierta());
        assertEquals("Abrir", text(row(list, allowed).btnClose));
        long closed = new RealmManager().findOrderById(allowed).getFechaCerrada();
        assertEquals("Cerrado " + DateUtil.formatDate(closed), text(row(list, allowed).txtStatusAndDate));
        row(list, allowed).btnClose.performClick();
        assertTrue(dialogShows(home.getString(R.string.order_open_question)));
        AppRun.confirm();
        assertTrue(new RealmManager().findOrderById(allowed).isAbierta());

        row(list, overdue).btnClose.performClick(); // 103 may not exceed its credit
        assertTrue(snack(home, R.string.order_excede));
        assertTrue(new RealmManager().findOrderById(overdue).isAbierta());
        Realm realm = new RealmManager().openRealm();
        realm.executeTransaction(r -> r.where(Client.class).equalTo("idCliente", 103).findFirst().setExcederCredito(true));
        row(list, overdue).btnClose.performClick();
        AppRun.confirm();
        assertTrue(snack(home, R.string.facturas_vencidas));
        assertFalse(new RealmManager().findOrderById(overdue).isAbierta());

        // With every order line deleted, closing either order is refused with order_no_productos.
        // Each order's open state, read before the click, stays the same: allowed is open and
        // overdue is closed.
        realm.executeTransaction(r -> r.where(OrderProduct.class).findAll().deleteAllFromRealm());
        for (long id : new long[] {allowed, overdue}) {
            boolean open = new RealmManager().findOrderById(id).isAbierta();
            row(list, id).btnClose.performClick();
            assertTrue(snack(home, R.string.order_no_productos));
            assertEquals(open, new RealmManager().findOrderById(id).isAbierta());
        }
    }

    /**
     * An empty observation gives the first error and the three-character abc the second. A valid
     * text closes the dialog and is stored without its surrounding spaces.
     */
    @Test
    public void anObservationUnderFourCharactersIsRefusedThenAValidOneStored() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 101, false, 1002, 1);
        home.refreshContent();
        menu(row(home.pagerAdapter.ordersFragment.rvOrders, id), "Agregar observación");
        AddObservationDialog dialog = (AddObservationDialog) home.getSupportFragmentManager().findFragmentByTag("dialog_add_observation");
        View accept = dialog.getView().findViewById(R.id.btnAccept);
        accept.performClick();
        assertTrue(dialogShows(home.getString(R.string.error_add_observation_1)));
        dialog.edtObservation.setText("abc");
        accept.performClick();
        assertTrue(dialogShows(home.getString(R.string.error_add_observation_2)));
        dialog.edtObservation.setText(" Entregar temprano ");
        accept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog_add_observation"));
        assertEquals("Entregar temprano", new RealmManager().findOrderById(id).getObservaciones());
    }

    /**
     * A 3-unit venta order takes 1001 from 120 to 117. Deleting it from the row menu returns those
     * units, removes the order and its lines, and shows the empty state.
     */
    @Test
    public void deletingAVentaOrderReturnsItsStock() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 101, false, 1001, 3);
        Realm realm = new RealmManager().openRealm();
        assertEquals(117f, realm.where(ProductModel.class).equalTo("idProducto", 1001).findFirst().getTmpExistencia(), 0f);
        home.refreshContent();
        menu(row(home.pagerAdapter.ordersFragment.rvOrders, id), "Eliminar");
        assertTrue(dialogShows(home.getString(R.string.order_delete_question)));
        AppRun.confirm();
        assertEquals(120f, realm.where(ProductModel.class).equalTo("idProducto", 1001).findFirst().getTmpExistencia(), 0f);
        assertNull(realm.where(Order.class).equalTo("idPk", id).findFirst());
        assertTrue(realm.where(OrderProduct.class).findAll().isEmpty());
        assertEquals(View.VISIBLE, home.pagerAdapter.ordersFragment.llOrdersEmpty.getVisibility());
    }
}
