/*
 * Covers the order detail screen: what it shows, the button that closes, reopens or converts an
 * order, editing, sharing as a PDF, and the storage permission. Orders are created through
 * AppRun.newOrder after logging in. openDetail then builds a fresh Home, finds the order's row on
 * the chosen tab, clicks it, and builds OrderDetailActivity from the intent that the click
 * started. The tests check changes in Realm through order, which reads an order by its id.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.karumi.dexter.DexterActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.orders.OrderDetailFragment;
import com.zennera.smartretail.ui.orders.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Order;
import app.realm.tx.RealmManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * The permission that sharing the PDF asks for; the share test grants it and the last test
     * denies it.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void detailShowsClientStatusLinesAndTotal() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 101, false, 1001, 2);
        OrderDetailActivity detail = openDetail(id, false).get();
        OrderDetailFragment fragment = (OrderDetailFragment) detail.getCurrentFragment();
        assertEquals("Abarrotes La Esperanza", fragment.txtNameClient.getText().toString());
        // Abierto is followed by a dd/MM/yyyy date, matched by pattern because the date depends on
        // the day the test runs.
        assertTrue(fragment.txtStatusAndDate.getText().toString().matches("Abierto \\d\\d/\\d\\d/\\d{4}"));
        // These are the texts of the first product row without its first one: name, quantity, unit
        // price and line total, where 2 × 312.0 = 624.00, which is also the order total.
        assertEquals(List.of("Refresco de cola 600 ml (caja 24)", "x2", "p/u $ 312.0", "$ 624.00"),
                AppRun.texts(fragment.rvOrderProducts.getChildAt(0)).subList(1, 5));
        assertEquals("$ 624.00", fragment.txtTotalOrder.getText().toString());
        // An open order offers Cerrar, and its edit action is visible.
        assertEquals("Cerrar", fragment.btnOpenOrClosed.getText().toString());
        assertTrue(detail.mToolbar.getMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void theButtonClosesAndOpensAnOrderAndConvertsAQuote() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long orderId = AppRun.newOrder(home, 101, false, 1001, 2);
        long quoteId = AppRun.newOrder(home, 102, true, 1002, 1);
        OrderDetailFragment fragment = (OrderDetailFragment) openDetail(orderId, false).get().getCurrentFragment();
        fragment.btnOpenOrClosed.performClick();
        // Each click asks for confirmation, which AppRun.confirm accepts before the stored order
        // is read.
        AppRun.confirm();
        assertFalse(order(orderId).isAbierta());
        assertEquals("Abrir", fragment.btnOpenOrClosed.getText().toString());
        fragment.btnOpenOrClosed.performClick();
        AppRun.confirm();
        assertTrue(order(orderId).isAbierta());

        OrderDetailActivity quote = openDetail(quoteId, true).get();
        fragment = (OrderDetailFragment) quote.getCurrentFragment();
        // A quote's button reads Convertir a pedido; confirming it clears isCotizar and finishes
        // the detail screen.
        assertEquals("Convertir a pedido", fragment.btnOpenOrClosed.getText().toString());
        fragment.btnOpenOrClosed.performClick();
        AppRun.confirm();
        assertFalse(order(quoteId).isCotizar());
        assertTrue(quote.isFinishing());
    }

    @Test
    public void editOpensThisOrderInOrdersActivity() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 104, false, 1003, 3);
        OrderDetailActivity detail = openDetail(id, false).get();
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        OrdersActivity edit = AppRun.next(detail, OrdersActivity.class);
        // The edit screen loads the same order: its primary key, client 104 and its single product
        // line.
        assertEquals(id, edit.currentOrder.getIdPk());
        assertEquals(104, edit.currentOrder.getIdCliente());
        assertEquals(1, edit.orderProductsAdapter.items.size());
    }

    @Test
    public void overdueClientCannotCloseAndASyncedOrderCannotBeToggledOrEdited() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long overdue = AppRun.newOrder(home, 103, false, 1001, 1); // bill 5003 is overdue, no credit excess
        long synced = AppRun.newOrder(home, 101, false, 1001, 1);
        OrderDetailActivity detail = openDetail(overdue, false).get();
        ((OrderDetailFragment) detail.getCurrentFragment()).btnOpenOrClosed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal text is looked up among all texts in the detail's window after idling.
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.order_excede)));
        // The order stays open because the close was refused.
        assertTrue(order(overdue).isAbierta());

        Realm realm = new RealmManager().openRealm();
        // Marking the order as synced with setSyncIsSincro(1) is what hides the button and the
        // edit action checked below.
        realm.executeTransaction(r -> r.where(Order.class).equalTo("idPk", synced).findFirst().setSyncIsSincro(1));
        detail = openDetail(synced, false).get(); // through the row's "see" button
        assertEquals(View.GONE, ((OrderDetailFragment) detail.getCurrentFragment()).btnOpenOrClosed.getVisibility());
        assertFalse(detail.mToolbar.getMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void sharesTheOrderAsAPdfThroughTheFileProvider() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        long id = AppRun.newOrder(home, 102, false, 1001, 2);
        // The order for client 102 is opened for editing, gets product 1003 with quantity 1.5 and
        // is saved, so the PDF holds two lines.
        OrdersActivity orders = OrderEditTest.open(home, 102, id);
        AppRun.pickProduct(orders, 1003);
        OrderEditTest.typeQuantity(orders, "1.5");
        OrderEditTest.accept(orders);
        orders.findViewById(R.id.btnSaveOrder).performClick();
        // Storage is granted before sharing so the share goes on to write the PDF.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        OrderDetailActivity detail = openDetail(id, false).get();
        shadowOf(detail).clickMenuItem(R.id.action_share);
        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI from the app's FileProvider must serve the same bytes as the file under
        // files/share.
        assertEquals("content://com.zennera.smartretail/share/share.pdf", uri.toString());
        File pdf = new File(detail.getFilesDir(), "share/share.pdf");
        InputStream served = detail.getContentResolver().openInputStream(uri); // (closing needs java.io opened)
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), served.readAllBytes()));
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(1, reader.getPageResources(1).getAsDict(PdfName.XOBJECT).size()); // the logo
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(text, text.contains("Pedido # " + id + "\nTIENDA DON PEPE\nDireccion: Blvd. López Mateos 830"));
        // Client 102 pays 305.76 per box, so 2 × 305.76 = 611.52 and 1.5 × 205.8 = 308.70;
        // together they make 920.22, the total line that ends the page text.
        assertTrue(text, text.contains("\nREF600 Refresco de cola 600 ml (caja 24) 2 $ 305.76 $ 611.52\n"));
        assertTrue(text, text.contains("\nGALMAR Galletas marías 170 g (caja 20) 1.5 $ 205.8 $ 308.70\n"));
        assertTrue(text, text.endsWith("\nTOTAL $ 920.22"));
    }

    @Test
    public void deniedStoragePermissionShowsItsMessage() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 101, false, 1001, 2);
        // A rationale for storage plus the denied result below lead to the pdf_permisions text,
        // and no PDF file is written.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        OrderDetailActivity detail = openDetail(id, false).get();
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.pdf_permisions)));
        assertFalse(new File(detail.getFilesDir(), "share/share.pdf").exists());
    }

    /** Opens the detail as a user does: Home's Orders or Quotes tab, the row's edit/see button. */
    static ActivityController<OrderDetailActivity> openDetail(long id, boolean quote) {
        // A new Home is built each time so its lists read the orders stored since the last Home
        // was built.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 0 lists orders and tab 1 lists quotes; the looper is idled so the pages lay out
        // their rows before they are searched.
        home.viewPager.setCurrentItem(quote ? 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (View row : rows(home.viewPager)) {
            // The row whose number text ends with "# " and the id is the one for this order.
            if (((TextView) row.findViewById(R.id.txtNumOrder)).getText().toString().endsWith("# " + id)) {
                row.findViewById(R.id.btnEdit).performClick();
                Intent intent = shadowOf(home).getNextStartedActivity();
                ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                return detail;
            }
        }
        // Reached when no laid-out row on the chosen tab shows the id.
        throw new AssertionError("no row for order " + id);
    }

    private static List<View> rows(View view) {
        List<View> out = new ArrayList<>();
        // A RecyclerView's children are collected as rows without descending into them, and other
        // groups are searched recursively, so rows from every page in the pager are gathered.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) out.add(((RecyclerView) view).getChildAt(i));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static Order order(long id) {
        return new RealmManager().findOrderById(id);
    }
}
