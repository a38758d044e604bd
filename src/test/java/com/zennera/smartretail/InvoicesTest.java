/*
 * Exercises a client's bill list and the pay dialog. Each test reaches the list as a user would,
 * through Home's drawer, the client list and the client's invoices button, and then reads rows by
 * adapter position. pay opens the dialog from the menu, types an amount, accepts, and returns once
 * the dialog fragment is gone; storedPayments then reads the BillPayment records from Realm. The
 * tests compare each row's balance, strike-through and payment lines before and after payments,
 * check how one amount is split over bills, and check that an overdue date is red.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.invoices.InvoicesActivity;
import com.zennera.smartretail.ui.invoices.dialogs.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.BillPayment;
import app.realm.tx.RealmManager;
import io.realm.Realm;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** A client's bills (InvoicesActivity) and paying them (PayDialog). Bills come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @Test
    public void showsTheClientsBillsWithTheirPayments() throws Exception {
        InvoicesActivity invoices = openInvoices("Abarrotes La Esperanza");
        assertEquals("Abarrotes La Esperanza", invoices.txtNameClient.getText().toString());
        // This client has two bills, which the payment tests show to be 5001 and 5004, numbered #
        // 1 and # 2.
        assertEquals(2, invoices.rvInvoices.getAdapter().getItemCount());
        View bill = row(invoices, 0);
        assertEquals("# 1", text(bill, R.id.txtNumBill));
        assertEquals("# 2", text(row(invoices, 1), R.id.txtNumBill));
        assertEquals(day(20), text(bill, R.id.txtDate));
        // A due date 20 days ahead must not use the red colour.
        assertNotEquals(red(invoices), ((TextView) bill.findViewById(R.id.txtDate)).getCurrentTextColor());
        // The total is 3,480.00, and an earlier payment of 1,000.00 leaves a balance of 2,480.00;
        // a bill with a payment and a balance left has its total struck through.
        assertEquals("$ 3,480.00", text(bill, R.id.txtQuantity));
        assertTrue(struck(bill));
        assertEquals("$ 2,480.00", text(bill, R.id.txtBalance));
        assertEquals(List.of("- $ 1,000.00"), payments(bill));
    }

    @Test
    public void payStoresThePaymentAndTheListShowsIt() throws Exception {
        InvoicesActivity invoices = openInvoices("Abarrotes La Esperanza");
        pay(invoices, "100");
        List<BillPayment> stored = storedPayments();
        assertEquals(1, stored.size());
        // The payment is stored against the first bill, 5001, of client 101, for the amount typed.
        assertEquals(5001, stored.get(0).getIdFactura());
        assertEquals(101, stored.get(0).getCliente());
        assertEquals(100f, stored.get(0).getAbonado(), 0f);
        // The new payment line carries today's date and follows the earlier one; the balance drops
        // from 2,480.00 to 2,380.00, and the second bill gets no payment.
        assertEquals(List.of("- $ 1,000.00", day(0) + " $ 100.00"), payments(row(invoices, 0)));
        assertEquals("$ 2,380.00", text(row(invoices, 0), R.id.txtBalance));
        assertTrue(payments(row(invoices, 1)).isEmpty());
    }

    @Test
    public void anAmountIsSpreadOverAPartlyPaidBillAndAnUnpaidOneWithTheRemainderCarried() throws Exception {
        InvoicesActivity invoices = openInvoices("Abarrotes La Esperanza");
        pay(invoices, "100");
        // 2,500 after the first 100: 2,380 closes bill 5001 and the remaining 120 goes to bill
        // 5004, so three payments are stored in that order.
        pay(invoices, "2500");
        List<BillPayment> stored = storedPayments();
        assertEquals(3, stored.size());
        assertEquals(5001, stored.get(1).getIdFactura());
        assertEquals(2380f, stored.get(1).getAbonado(), 0f);
        assertEquals(5004, stored.get(2).getIdFactura());
        assertEquals(120f, stored.get(2).getAbonado(), 0f);
        View first = row(invoices, 0), second = row(invoices, 1);
        // Bill 5001 is paid off, so its balance is 0.00 and it is no longer struck through; bill
        // 5004 had 1,200.00, keeps 1,080.00 and is struck through as partly paid.
        assertEquals("$ 0.00", text(first, R.id.txtBalance));
        assertFalse(struck(first));
        assertEquals("$ 1,080.00", text(second, R.id.txtBalance));
        assertTrue(struck(second));
    }

    @Test
    public void anOverdueBillIsRed() throws Exception {
        InvoicesActivity invoices = openInvoices("Miscelánea El Sol");
        View bill = row(invoices, 0);
        // This client's bill fell due 12 days ago, so its date is red and its 1,500.00 balance is
        // unpaid.
        assertEquals(day(-12), text(bill, R.id.txtDate));
        assertEquals(red(invoices), ((TextView) bill.findViewById(R.id.txtDate)).getCurrentTextColor());
        assertEquals("$ 1,500.00", text(bill, R.id.txtBalance));
    }

    @Test
    public void anEmptyAmountOrALoneDecimalPointChangesNothing() throws Exception {
        InvoicesActivity invoices = openInvoices("Abarrotes La Esperanza");
        shadowOf(invoices).clickMenuItem(R.id.action_pay);
        PayDialog dialog = payDialog(invoices);
        // Neither input may close the dialog or start its progress bar, and afterwards nothing is
        // stored and the balance is unchanged.
        for (String amount : new String[] {"", "."}) {
            dialog.edtPay.setText(amount);
            dialog.getView().findViewById(R.id.btnAccept).performClick();
            AppRun.waitFor(() -> true);
            assertTrue(dialog.isAdded());
            assertEquals(View.GONE, dialog.progressBarDl.getVisibility());
        }
        assertTrue(storedPayments().isEmpty());
        assertEquals("$ 2,480.00", text(row(invoices, 0), R.id.txtBalance));
    }

    /** Login, drawer -> clients, tap the client's row, then its invoices button. */
    private static InvoicesActivity openInvoices(String clientName) throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_clients, 0);
        ClientsActivity clients = AppRun.next(home, ClientsActivity.class);
        // Rows are found by the name they show, and the wait covers the list filling in after the
        // screen opens.
        AppRun.waitFor(() -> clientRow(clients, clientName) != null);
        clientRow(clients, clientName).performClick();
        // Tapping the row reveals its option buttons, and the invoices button is clicked only once
        // they are shown.
        AppRun.waitFor(() -> clientRow(clients, clientName).findViewById(R.id.llOptions).isShown());
        clientRow(clients, clientName).findViewById(R.id.btnInvoices).performClick();
        InvoicesActivity invoices = AppRun.next(clients, InvoicesActivity.class);
        AppRun.waitFor(() -> invoices.rvInvoices.getChildCount() > 0);
        return invoices;
    }

    private static View clientRow(ClientsActivity clients, String name) {
        RecyclerView list = clients.rvClients;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that are currently laid out are searched, and null is returned when the
            // name is not among them.
            if (name.equals(text(list.getChildAt(i), R.id.txtName))) return list.getChildAt(i);
        }
        return null;
    }

    /** Menu "pay", the amount typed and accepted; returns once the delayed refresh closed the dialog. */
    private static void pay(InvoicesActivity invoices, String amount) {
        shadowOf(invoices).clickMenuItem(R.id.action_pay);
        PayDialog dialog = payDialog(invoices);
        dialog.edtPay.setText(amount);
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        // The dl_pay fragment is gone only after the refresh that follows accepting, so the caller
        // sees the updated list.
        AppRun.waitFor(() -> invoices.getSupportFragmentManager().findFragmentByTag("dl_pay") == null);
    }

    private static PayDialog payDialog(InvoicesActivity invoices) {
        // The menu click adds the dialog later, so this waits for the tag before casting.
        AppRun.waitFor(() -> invoices.getSupportFragmentManager().findFragmentByTag("dl_pay") != null);
        return (PayDialog) invoices.getSupportFragmentManager().findFragmentByTag("dl_pay");
    }

    private static List<BillPayment> storedPayments() {
        Realm realm = new RealmManager().openRealm();
        // copyFromRealm returns unmanaged copies, so the returned list keeps its values whatever
        // later writes do to the Realm.
        return realm.copyFromRealm(realm.where(BillPayment.class).findAll());
    }

    private static View row(InvoicesActivity invoices, int position) {
        // Scrolling first makes the RecyclerView bind the position;
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        invoices.rvInvoices.scrollToPosition(position);
        AppRun.waitFor(() -> invoices.rvInvoices.findViewHolderForAdapterPosition(position) != null);
        return invoices.rvInvoices.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app's date format for today plus the given days (the stand-in writes its dates that way). */
    private static String day(int days) {
        // day(0) is today and day(-12) is twelve days ago, both in the dd/MM/yyyy pattern the rows
        // show.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int red(InvoicesActivity invoices) {
        return invoices.getColor(R.color.color_text_red);
    }

    private static boolean struck(View bill) {
        // True when the paint of txtQuantity has the strike-through flag set.
        return (((TextView) bill.findViewById(R.id.txtQuantity)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /** The payments beneath a bill, each as "date amount". */
    private static List<String> payments(View bill) {
        ViewGroup container = bill.findViewById(R.id.llAbonosContainer);
        List<String> out = new ArrayList<>();
        // Each child is one payment line, read in layout order; the earlier payment shows "-" in
        // place of a date.
        for (int i = 0; i < container.getChildCount(); i++) {
            View p = container.getChildAt(i);
            out.add(text(p, R.id.txtPaymentDate) + " " + text(p, R.id.txtPayment));
        }
        return out;
    }
}
