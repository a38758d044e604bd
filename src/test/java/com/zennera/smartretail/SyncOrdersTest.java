/*
 * Sends closed orders and pending payments from Home through a sync dialog to AppRun's test
 * server. The tests then check the flags and messages written back to each order from the server's
 * answer. closeOrders reopens Home and closes the given orders, and send taps the footer send
 * button, confirms and waits for a message. row, order, accepted and received read the result from
 * the list, from Realm and from the server's record. The cases cover one accepted order; a mixed
 * upload with a refused order and two payments; an order whose client was deleted; nothing to
 * send; and several failures that must leave the order unsynced.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.OrdersPageFragment;
import com.zennera.smartretail.ui.invoices.InvoicesActivity;
import com.zennera.smartretail.ui.invoices.dialogs.PayDialog;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.FileZyncOrdersUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.BillPayment;
import app.model.Client;
import app.model.Order;
import app.realm.tx.RealmManager;
import io.realm.Realm;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Closed orders and pending payments sent to the stand-in (OrdersSyncDialog), flags from its answer. */
@RunWith(RobolectricTestRunner.class)
public class SyncOrdersTest {

    @Test
    public void sendFromTheFooterMarksTheClosedOrderSynced() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        // false makes an ordinary order rather than a quote, here for client 101 with product 1001
        // and quantity 2.
        long id = AppRun.newOrder(home, 101, false, 1001, 2);
        // closeOrders returns a new Home, and every later lookup must use that one.
        home = closeOrders(home, id);
        send(home, home.getString(R.string.orders_sync_success));
        // syncIsSincro 1 and the message "OK" come from the server's answer for this folio. The
        // row's edit button then shows the order_seee text.
        assertEquals(1, order(id).getSyncIsSincro());
        assertEquals("OK", order(id).getSyncMesaje());
        assertEquals(home.getString(R.string.order_seee), ((TextView) row(home, id).findViewById(R.id.btnEdit)).getText().toString());
        // The server's record of the order carries the session's user name and company id.
        JsonObject sent = accepted(id);
        assertEquals("vendedor", sent.get("user").getAsString());
        assertEquals("1", sent.get("idCompany").getAsString());
    }

    @Test
    public void oneUploadWithAnAcceptedAndARefusedOrderAndAPayment() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long ok = AppRun.newOrder(home, 101, false, 1001, 2);
        long refused = AppRun.newOrder(home, 104, false, 1001, 6); // 1759.68 over the credit of 1500
        AppRun.newOrder(home, 101, false, 1002, 1); // stays open
        AppRun.newOrder(home, 101, true, 1002, 1); // a quote
        // pay goes through the invoices screen and returns a detached copy of the stored payment,
        // so the copy is still readable after the sync removes the payments.
        BillPayment paid = pay(home, 101, "100");
        BillPayment other = pay(home, 102, "50"); // another client's bill, read in the same run
        home = closeOrders(home, ok, refused);
        send(home, home.getString(R.string.orders_sync_success));

        // The server accepts one order and refuses the other. The refused one keeps syncIsSincro
        // 0, stores the server's message and shows the error button in its row.
        assertEquals(1, order(ok).getSyncIsSincro());
        assertEquals(0, order(refused).getSyncIsSincro());
        assertTrue(order(refused).getSyncMesaje().startsWith("Crédito insuficiente"));
        assertEquals(View.VISIBLE, row(home, refused).findViewById(R.id.btnError).getVisibility());

        // the file the app wrote holds the closed orders only (not the open one, not the quote), newest first
        Path file = Path.of(FileZyncOrdersUtil.getDirectory(), "pedidos_" + FileZyncOrdersUtil.dateStamp + ".json");
        // Collects the str_folio of each entry in the "pedido" array. Folios are order keys taken
        // from creation times, so the later-made refused order comes first.
        List<String> folios = new ArrayList<>();
        JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("pedido")
                .forEach(o -> folios.add(o.getAsJsonObject().get("str_folio").getAsString()));
        assertEquals(List.of(Long.toString(refused), Long.toString(ok)), folios);
        JsonObject sent = accepted(ok);
        assertEquals(101, sent.get("cliente_id_cliente").getAsInt());
        // 2 units at 312 each give 624, which is both the line total and the order total; renglon
        // 1 numbers the first line.
        assertEquals(624f, sent.get("mn_total_pedido").getAsFloat(), 0f);
        JsonObject line = sent.getAsJsonArray("pedido_d").get(0).getAsJsonObject();
        assertEquals(1001, line.get("producto_id_producto").getAsInt());
        assertEquals("REF600", line.get("str_clave_producto").getAsString());
        assertEquals(2f, line.get("flt_cantidad").getAsFloat(), 0f);
        assertEquals(312f, line.get("mn_precio").getAsFloat(), 0f);
        assertEquals(624f, line.get("mn_total").getAsFloat(), 0f);
        assertEquals(1, line.get("renglon").getAsInt());

        JsonObject payment = received(paid);
        // The two payments must be sent with different pago_id_pago values.
        assertNotEquals(payment.get("pago_id_pago"), received(other).get("pago_id_pago"));
        assertEquals(5001, payment.get("factura_id_factura").getAsInt());
        assertEquals(100f, payment.get("mn_abono").getAsFloat(), 0f);
        // The balance left on invoice 5001 after paying 100 is sent as 2380.
        assertEquals(2380f, payment.get("mn_saldo_pendiente").getAsFloat(), 0f);
        JsonObject detail = payment.getAsJsonArray("pago_por_factura").get(0).getAsJsonObject();
        assertEquals(100f, detail.get("mn_importe").getAsFloat(), 0f);
        // The payment date is sent in DateUtil's date-time format.
        assertEquals(DateUtil.formatDateTime(paid.getFechaAbono()), detail.get("dt_pago").getAsString());
        Realm realm = new RealmManager().openRealm();
        // Payments that were sent are removed locally, so no BillPayment remains.
        assertTrue(realm.where(BillPayment.class).findAll().isEmpty());
    }

    @Test
    public void anOrderWhoseClientIsNoLongerStoredIsStillSent() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 101, false, 1001, 2);
        HomeActivity shown = closeOrders(home, id);
        Realm realm = new RealmManager().openRealm();
        // Deleting the client after closing checks that the upload does not need the stored client
        // record.
        realm.executeTransaction(r -> r.where(Client.class).equalTo("idCliente", 101).findFirst().deleteFromRealm());
        // sent from Home, whose lists are reloaded after the sync
        shown.mNavigationView.getMenu().performIdentifierAction(R.id.nav_synchronize_orders, 0);
        AppRun.confirm();
        AppRun.waitFor(() -> AppRun.shows(shown, shown.getString(R.string.orders_sync_success)));
        assertEquals(1, order(id).getSyncIsSincro());
        accepted(id);
    }

    @Test
    public void noClosedOrdersGivesOnlyTheMessage() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        // Counted beforehand so the test can check that no new order reached the server.
        int before = AppRun.server.getAcceptedOrders().size();
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_synchronize_orders, 0);
        AppRun.confirm();
        assertTrue(AppRun.shows(home, home.getString(R.string.orders_empties)));
        // With nothing closed, no sync dialog is shown at all.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("sync_dialog"));
        assertEquals(before, AppRun.server.getAcceptedOrders().size());
    }

    @Test
    public void aFileOrServerErrorShowsInTheErrorSnackbarAndChangesNothing() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 101, false, 1001, 2);
        HomeActivity shown = closeOrders(home, id);
        Path blocker = shown.getFilesDir().toPath().resolve("sync_files"); // a file where the folder should be
        Files.writeString(blocker, "");
        send(shown, shown.getString(R.string.syn_error_1)); // the first file error ends the sync
        Files.delete(blocker);
        // Ten idle seconds let the snackbar time out, so the next send waits for its own message
        // and not a stale one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the snackbar goes
        // Switching the stored company to 9 makes the server answer 401 for this user; it is set
        // back to 1 before the next case.
        shown.sessionManager.otherPreferences.edit().putString("login.id_company", "9").commit();
        send(shown, "[401] El usuario vendedor no pertenece a la empresa 9");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shown.sessionManager.otherPreferences.edit().putString("login.id_company", "1").commit();
        // answerEntry names the entry the server puts in its answer zip. The finally block
        // restores it so that later sends get a readable answer.
        AppRun.server.answerEntry = "datos.json"; // an answer zip without its answer file
        try {
            send(shown, "Error parse answer");
        } finally {
            AppRun.server.answerEntry = "respuesta.json";
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The finally block starts the server again and sets the smartretail.api.url system
        // property to its base URL.
        AppRun.server.stop(); // the server cannot be reached
        try {
            send(shown, shown.getString(R.string.network_error));
        } finally {
            AppRun.server.start();
            System.setProperty("smartretail.api.url", AppRun.server.getBaseUrl());
        }
        // After all four failures the order is still unsynced and has no message.
        assertEquals(0, order(id).getSyncIsSincro());
        assertNull(order(id).getSyncMesaje());
    }

    /** Footer "send", confirmed; waits for the message and checks the sync dialog is gone. */
    private static void send(HomeActivity home, String message) {
        home.findViewById(R.id.tabSendOrder).performClick();
        // The confirm prompt must be accepted before the sync starts.
        AppRun.confirm();
        AppRun.waitFor(() -> AppRun.shows(home, message));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("sync_dialog"));
    }

    /** Opens Home again (as saving an order does) and closes the orders with their row's close button. */
    private static HomeActivity closeOrders(HomeActivity from, long... ids) {
        // The new Home is built from an intent made from the previous one, as after saving an
        // order, so the closed orders appear in a freshly loaded list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(from)).setup().get();
        for (long id : ids) {
            row(home, id).findViewById(R.id.btnClose).performClick();
            AppRun.confirm();
            assertFalse(order(id).isAbierta());
        }
        return home;
    }

    private static View row(HomeActivity home, long id) {
        // Waits until the orders page and its adapter exist before searching their items.
        AppRun.waitFor(() -> home.pagerAdapter.ordersFragment != null && home.pagerAdapter.ordersFragment.adapter != null);
        OrdersPageFragment page = home.pagerAdapter.ordersFragment;
        int position = -1;
        // Scans the items for the order key, and position stays -1 if the key is absent. The copy
        // in found is needed because the lambda below can only capture an effectively final
        // variable.
        for (int i = 0; i < page.adapter.items.size(); i++) if (((Order) page.adapter.items.get(i)).getIdPk() == id) position = i;
        int found = position;
        // Scrolling makes the list bind a view holder for that position; until it is bound, the
        // lookup returns null.
        page.rvOrders.scrollToPosition(found);
        AppRun.waitFor(() -> page.rvOrders.findViewHolderForAdapterPosition(found) != null);
        return page.rvOrders.findViewHolderForAdapterPosition(found).itemView;
    }

    /** The client's invoices, menu "pay", the amount accepted; returns the stored payment. */
    private static BillPayment pay(HomeActivity home, int clientId, String amount) {
        InvoicesActivity invoices = Robolectric.buildActivity(InvoicesActivity.class,
                InvoicesActivity.createIntent(home, clientId, "")).setup().get();
        // clickMenuItem fires the pay action. The dialog tagged dl_pay is waited for, filled and
        // accepted, and its removal is taken to mean the payment is stored.
        shadowOf(invoices).clickMenuItem(R.id.action_pay);
        AppRun.waitFor(() -> invoices.getSupportFragmentManager().findFragmentByTag("dl_pay") != null);
        PayDialog dialog = (PayDialog) invoices.getSupportFragmentManager().findFragmentByTag("dl_pay");
        dialog.edtPay.setText(amount);
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        AppRun.waitFor(() -> invoices.getSupportFragmentManager().findFragmentByTag("dl_pay") == null);
        Realm realm = new RealmManager().openRealm();
        // Takes the first payment for this client; each test makes at most one payment per client.
        return realm.copyFromRealm(realm.where(BillPayment.class).equalTo("cliente", clientId).findFirst());
    }

    private static JsonObject received(BillPayment paid) {
        // Matches a server payment by the id_pago of its first pago_por_factura entry against the
        // local payment id, and throws if none matches.
        return AppRun.server.getReceivedPayments().stream().filter(p -> p.getAsJsonArray("pago_por_factura")
                .get(0).getAsJsonObject().get("id_pago").getAsLong() == paid.getId()).findFirst().orElseThrow();
    }

    private static JsonObject accepted(long id) {
        List<JsonObject> orders = new ArrayList<>(AppRun.server.getAcceptedOrders());
        // Keeps only the server orders whose str_folio equals the key. Exactly one must remain, so
        // a missing or duplicate send fails.
        orders.removeIf(o -> !o.get("str_folio").getAsString().equals(Long.toString(id)));
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    private static Order order(long id) {
        Realm realm = new RealmManager().openRealm();
        // copyFromRealm returns a detached copy whose fields can still be read after the Realm
        // changes.
        return realm.copyFromRealm(realm.where(Order.class).equalTo("idPk", id).findFirst());
    }

}
