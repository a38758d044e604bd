/*
 * Drives the order-editing screen through Robolectric as a seller or presale user, checking the
 * product panel, quantity rules, price options, stock movement, deletion and the credit warning on
 * save. Each test reaches OrdersActivity either through Home or directly with open, and picks
 * products with AppRun.pickProduct. Each pick is closed with accept, which waits for the panel to
 * collapse before the next pick. Results are read from the activity's adapters and from Realm
 * through orders and stock, and the assertions' arithmetic depends on the stored starting stock,
 * such as 120 for product 1001.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;


import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.orders.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.Order;
import app.model.OrderProduct;
import app.model.ProductModel;
import app.realm.tx.RealmManager;
import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {

    /**
     * Starts an order from Home's add tab for the first client, edits its one line and saves. It
     * then reopens the saved order in edit mode and raises the quantity, and the stored order must
     * keep its id and saved flag rather than be stored a second time.
     */
    @Test
    public void newOrderFromHomeThenEditTheSavedOrderInPlace() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        home.findViewById(R.id.tabAddOrder).performClick();
        ClientsActivity clients = AppRun.next(home, ClientsActivity.class);
        AppRun.waitFor(() -> clients.rvClients.getChildCount() > 0);
        clients.rvClients.getChildAt(0).performClick(); // home mode: Abarrotes La Esperanza (101)
        OrdersActivity orders = AppRun.next(clients, OrdersActivity.class);
        assertEquals(View.VISIBLE, orders.llProductsSearch.getVisibility());

        AppRun.pickProduct(orders, 1001);
        typeQuantity(orders, "3");
        accept(orders);
        AppRun.pickProduct(orders, 1001); // already in the order: the panel edits its line
        assertEquals("3", orders.edtCountSelected.getText().toString());
        // Each less or more click moves the quantity by half a unit: 3 becomes 2.5 here, and the
        // two more clicks further down take 2.5 to 3.5.
        orders.btnLess.performClick();
        accept(orders);
        assertEquals(1, orders.orderProductsAdapter.items.size());
        assertEquals(6, orders.productsAdapter.getItemCount()); // the active products, once each
        assertEquals(2.5f, line(orders, 0).getCantidadProductos(), 0f);
        long id = orders.currentOrder.getIdPk();
        orders.findViewById(R.id.btnSaveOrder).performClick();
        AppRun.next(orders, HomeActivity.class);

        OrdersActivity edit = open(home, 101, id); // the detail's edit menu
        // In edit mode the search list is hidden, so the line is reached by tapping it in the
        // order list and waiting for the panel to expand.
        assertEquals(View.GONE, edit.llProductsSearch.getVisibility());
        edit.rvOrderProducts.getChildAt(0).performClick();
        AppRun.settlePanel(edit, PanelState.EXPANDED);
        edit.btnMore.performClick();
        edit.btnMore.performClick();
        accept(edit);
        edit.findViewById(R.id.btnSaveOrder).performClick();
        assertTrue(edit.isFinishing());
        List<Order> saved = orders();
        assertEquals(1, saved.size());
        assertEquals(id, saved.get(0).getIdPk());
        assertTrue(saved.get(0).isGuardado());
        assertEquals(3.5f, saved.get(0).getProductos().get(0).getCantidadProductos(), 0f);
        // Net of every edit, only the final 3.5 units stay taken from the 120 in stock, so the
        // earlier quantities of 3 and 2.5 were given back as each edit was accepted.
        assertEquals(120f - 3.5f, stock(1001), 0f);
    }

    /**
     * Shows that the 3 typed for 1001 does not carry over to the next pick. 1002 opens at 1, and
     * 1001, picked again after 1002's line was opened for editing, also opens at 1.
     */
    @Test
    public void pickingAnotherProductWhileThePanelIsOpenStartsAFreshLine() throws Exception {
        OrdersActivity orders = open(AppRun.loginToHome("vendedor"), 101, 0L);
        AppRun.pickProduct(orders, 1001);
        typeQuantity(orders, "3");
        AppRun.pickProduct(orders, 1002); // the search list stays open over the panel
        assertEquals("1", orders.edtCountSelected.getText().toString());
        accept(orders);
        AppRun.pickProduct(orders, 1002); // its line opens for editing
        AppRun.pickProduct(orders, 1001); // then a product not in the order
        assertEquals("1", orders.edtCountSelected.getText().toString());
        accept(orders);
        assertEquals(2, orders.orderProductsAdapter.items.size());
        assertEquals(1001, line(orders, 0).getIdProducto());
        assertEquals(1002, line(orders, 1).getIdProducto());
        assertEquals(1f, line(orders, 1).getCantidadProductos(), 0f);
    }

    /**
     * For venta, quantities are held within the product's stock, and a product with no stock
     * disables both the quantity field and accept. For preventa, stock sets no limit: 30 units of
     * the stockless 1004 are accepted, and its stock stays at 0.
     */
    @Test
    public void quantityStaysWithinStockForVentaAndIsFreeForPreventa() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        OrdersActivity orders = open(home, 101, 0L);
        AppRun.pickProduct(orders, 1003); // stock 45.5
        typeQuantity(orders, "50");
        // Typing 50 over a stock of 45.5 stores 45.5, and a further more click cannot go past it.
        assertEquals(45.5f, orders.newOrderProduct.getCantidadProductos(), 0f);
        orders.btnMore.performClick();
        assertEquals("45.5", orders.edtCountSelected.getText().toString());
        typeQuantity(orders, "2.75"); // one decimal kept, then a half unit
        assertEquals("2.5", orders.edtCountSelected.getText().toString());
        typeQuantity(orders, "0.5");
        // 0.5 is the floor, so a less click leaves the quantity at 0.5.
        orders.btnLess.performClick();
        assertEquals(0.5f, orders.newOrderProduct.getCantidadProductos(), 0f);
        // Cancelling and waiting for the collapse leaves the panel ready for the next pick.
        orders.findViewById(R.id.btnCancel).performClick();
        AppRun.settlePanel(orders, PanelState.COLLAPSED);
        AppRun.pickProduct(orders, 1004); // no stock: nothing to sell
        orders.btnMore.performClick();
        assertFalse(orders.edtCountSelected.isEnabled());
        assertFalse(orders.btnAccept.isEnabled());

        // Logging in as preventa changes the rules for orders opened afterwards, so two more
        // clicks on the stockless 1004 take its quantity from 1 to 2.
        home = AppRun.loginToHome("preventa");
        orders = open(home, 101, 0L);
        AppRun.pickProduct(orders, 1004);
        orders.btnMore.performClick();
        orders.btnMore.performClick();
        assertEquals("2", orders.edtCountSelected.getText().toString());
        accept(orders);
        AppRun.pickProduct(orders, 1004);
        typeQuantity(orders, "30");
        accept(orders);
        assertEquals(30f, line(orders, 0).getCantidadProductos(), 0f); // the edited line shows at once
        assertEquals(0f, stock(1004), 0f);
    }

    /**
     * Client 104's level is preselected as the first visible option. Choosing the third visible
     * option sets both the line's price and, because the quantity is 1, its subtotal to 299.52.
     */
    @Test
    public void pricesShowTheClientsLevelAndTheCompanysPositions() throws Exception {
        OrdersActivity orders = open(AppRun.loginToHome("vendedor"), 104, 0L); // level 4
        AppRun.pickProduct(orders, 1001);
        assertEquals(List.of("$ 293.28", "$ 305.76", "$ 299.52"), prices(orders)); // positions 2, 3 (4 is 0)
        assertTrue(((RadioButton) orders.rgPrices.getChildAt(0)).isChecked());
        orders.rgPrices.getChildAt(2).performClick();
        accept(orders);
        assertEquals(299.52f, line(orders, 0).getPrecio(), 0f);
        assertEquals(299.52f, line(orders, 0).getSubTotal(), 0f);
    }

    /**
     * Client 101 gets no other-price field and 102 does. A typed price below the minimum level's
     * 299.52 zeroes the subtotal and disables accept, while exactly 299.52 is accepted and flags
     * the line as an other price.
     */
    @Test
    public void otherPriceOnlyForNegotiableClientsAndAtLeastTheMinimumLevel() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        OrdersActivity orders = open(home, 101, 0L);
        assertEquals(View.GONE, orders.llPriceOtherContainer.getVisibility());
        orders = open(home, 102, 0L);
        assertEquals(View.VISIBLE, orders.llPriceOtherContainer.getVisibility());
        AppRun.pickProduct(orders, 1001); // minimum level 3: 299.52
        orders.rbPriceOther.performClick();
        orders.edtPriceOther.setText("299.5");
        assertEquals(0f, orders.newOrderProduct.getSubTotal(), 0f);
        assertFalse(orders.btnAccept.isEnabled());
        orders.edtPriceOther.setText("299.52");
        accept(orders);
        assertTrue(line(orders, 0).isOtherPrice());
        assertEquals(299.52f, line(orders, 0).getPrecio(), 0f);
    }

    /**
     * For venta, each accept moves stock at once. 1001 goes from 120 to 118 for 2 units, and
     * editing the line to 5 leaves 115, not 113, because the old quantity is returned first.
     * Cancelling the pending 1002 line touches no stock, and accepting it at quantity 1 takes 80
     * to 79.
     */
    @Test
    public void stockMovesOnAddUpdateAndDeleteForVenta() throws Exception {
        OrdersActivity orders = open(AppRun.loginToHome("vendedor"), 101, 0L);
        AppRun.pickProduct(orders, 1001);
        typeQuantity(orders, "2");
        accept(orders);
        assertEquals(118f, stock(1001), 0f);
        AppRun.pickProduct(orders, 1001);
        typeQuantity(orders, "5");
        accept(orders);
        assertEquals(115f, stock(1001), 0f);
        AppRun.pickProduct(orders, 1002);
        orders.findViewById(R.id.btnCancel).performClick(); // collapsing discards the line
        AppRun.settlePanel(orders, PanelState.COLLAPSED);
        AppRun.pickProduct(orders, 1002);
        accept(orders);
        assertEquals(79f, stock(1002), 0f);

        shadowOf(orders).clickMenuItem(R.id.action_delete); // select the 1001 line and delete it
        AppRun.waitFor(() -> orders.rvOrderProducts.getChildCount() == 2);
        orders.rvOrderProducts.getChildAt(1).performClick();
        orders.findViewById(R.id.btnProductsDelete).performClick();
        AppRun.confirm();
        assertEquals(1, orders.orderProductsAdapter.items.size());
        assertEquals(1002, line(orders, 0).getIdProducto());
        // Deleting the line returns all five units of 1001, back to 120.
        assertEquals(120f, stock(1001), 0f);

        orders.findViewById(R.id.btnDeleteOrder).performClick(); // the unsaved order goes
        AppRun.confirm();
        // Deleting the order returns the last unit of 1002, back to 80, and leaves no order in
        // Realm.
        assertEquals(80f, stock(1002), 0f);
        assertTrue(orders().isEmpty());
        assertEquals(View.VISIBLE, orders.llOrdersEmpty.getVisibility());
    }

    @Test
    public void savingWarnsWhenTheSavedTotalsPassTheCredit() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        AppRun.newOrder(home, 104, false, 1001, 6); // 1759.68 over a credit of 1500, nothing saved before
        OrdersActivity orders = open(home, 104, 0L);
        AppRun.pickProduct(orders, 1002);
        accept(orders);
        orders.findViewById(R.id.btnSaveOrder).performClick();
        // Idling shows the over-credit message, and no activity starts yet. Home opens only after
        // four seconds of looper time, and then both orders are stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppRun.texts(orders.getWindow().getDecorView()).contains(orders.getString(R.string.order_excede_saldo)));
        assertNull(shadowOf(orders).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRun.next(orders, HomeActivity.class);
        assertEquals(2, orders().size());
    }

    /**
     * Collects the labels of the visible price radio buttons in layout order, so hidden positions
     * drop out of the list that the pricing test compares.
     */
    static List<String> prices(OrdersActivity orders) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < orders.rgPrices.getChildCount(); i++) {
            TextView rb = (TextView) orders.rgPrices.getChildAt(i);
            if (rb.getVisibility() == View.VISIBLE) shown.add(rb.getText().toString());
        }
        return shown;
    }



    /**
     * Builds and fully starts OrdersActivity for a client. Every call here passes false as the
     * third argument, and the tests pass orderId 0 to begin a new order instead of loading a saved
     * one.
     */
    static OrdersActivity open(HomeActivity home, int clientId, long orderId) {
        return Robolectric.buildActivity(OrdersActivity.class,
                OrdersActivity.createIntent(home, clientId, false, orderId)).setup().get();
    }

    /**
     * The typed text takes effect only when the editor action fires, so IME_ACTION_DONE follows
     * setText. That is the point where the activity limits and rounds the quantity the tests
     * check.
     */
    static void typeQuantity(OrdersActivity orders, String text) {
        orders.edtCountSelected.setText(text);
        orders.edtCountSelected.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Asserting that accept is enabled makes a disabled button fail the test instead of the click
     * doing nothing. Waiting for the collapse lets the next pick open the panel again.
     */
    static void accept(OrdersActivity orders) {
        assertTrue(orders.btnAccept.isEnabled());
        orders.btnAccept.performClick();
        AppRun.settlePanel(orders, PanelState.COLLAPSED);
    }

    /**
     * Casts the i-th item of the order-lines adapter to a line; any other item type there would
     * throw ClassCastException.
     */
    static OrderProduct line(OrdersActivity orders, int i) {
        return (OrderProduct) orders.orderProductsAdapter.items.get(i);
    }

    /**
     * copyFromRealm returns unmanaged copies, so the orders stay readable after later transactions
     * change the store.
     */
    static List<Order> orders() {
        Realm realm = new RealmManager().openRealm();
        return realm.copyFromRealm(realm.where(Order.class).findAll());
    }

    /**
     * Reads the working stock field. findFirst gives null for an unknown product id, which ends
     * the test with a NullPointerException.
     */
    static float stock(int productId) {
        Realm realm = new RealmManager().openRealm();
        return realm.where(ProductModel.class).equalTo("idProducto", productId).findFirst().getTmpExistencia();
    }
}
