package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Set;

import app.bluetooth.BluetoothController;
import app.config.AppPreferences;
import app.printer.sdk.core.PrinterHolder;

/** Settings and ticket printing; a paired shadow device stands in for the printer, its socket's output for the paper. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    private static final String MAC = "00:11:22:33:44:55";
    private static final String BOLD = "\u001bE\u0001", PLAIN = "\u001bE\u0000";
    private static final String TITLE = "\u001b!0", HEADER = "\u001b!\u0010", RESET = "\u001b!\u0000";

    private BluetoothDevice printer;
    private BluetoothSocket socket;

    @Before
    public void pairPrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(printer).setName("PT-210");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
    }

    @Test
    public void settingsStoresPaperAndAPairedPrinter() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SettingsActivity settings = AppRun.next(home, SettingsActivity.class);
        RadioButton device = (RadioButton) settings.rgPrinter.getChildAt(0);
        assertEquals("PT-210 (" + MAC + ")", device.getText().toString());
        settings.findViewById(R.id.rbPaper800).performClick();
        device.performClick();
        AppPreferences preferences = new AppPreferences(settings);
        assertEquals("800", preferences.getSetting(settings.getString(R.string.settings_paper_print), ""));
        assertEquals(MAC, preferences.getSetting(settings.getString(R.string.settings_mac_printer), ""));
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.rbPaper800, settings.rgPaper.getCheckedRadioButtonId());
        assertTrue(((RadioButton) settings.rgPrinter.getChildAt(0)).isChecked());
    }

    @Test
    public void printWritesTheTicketAndLeavingStopsTheConnection() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 101, false, 1001, 2);
        choose("580");
        ActivityController<OrderDetailActivity> screen = OrderDetailTest.openDetail(id, false);
        OrderDetailActivity detail = screen.get();
        ByteArrayOutputStream paper = newSocket();
        shadowOf(detail).clickMenuItem(R.id.action_print);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.printDialog.isVisibleToUser);
        String ticket = ticket(paper);
        assertTrue(ticket.matches("(?s).*\nFecha de expedicion: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\n.*"));
        assertEquals(BOLD + TITLE + "DISTRIBUIDORA DEL \nBAJ?O \n" + RESET + PLAIN + "\n"
                + "RFC: DBA150312KJ4\nREGIMEN FISCAL: 601 General de Ley Personas Morales\n"
                + "DOMICILIO FISCAL: Av. Juárez 1450, Col. Centro  C.P. 37000\n\n"
                + HEADER + BOLD + "Remision\n" + RESET + PLAIN
                + "Usuario:   vendedor\nFOLIO:  " + id + "\nFecha\nLugar de expedicion: Ruta 1 - León Centro\n\n\n"
                + "CLIENTE: C101\nABARROTES LA ESPERANZA\nDIRECCION: Calle Hidalgo 215, Col. Centro\n\n"
                + BOLD + HEADER + "PEDIDO\n\n" + PLAIN + RESET
                + "CLAVE    DESCRIPCION\nCANTIDAD    PRECIO    IMPORTE\n" + BOLD + "-".repeat(32) + "\n" + PLAIN
                + "REF600    Refresco de cola 600 ml (caja 24)\n2       $312.00       $624.00\n"
                + BOLD + "-".repeat(32) + "\n\u001ba\u0002                  Total: $624.00\n" + PLAIN + "\n\n\n\n",
                ticket.replaceFirst("Fecha de expedicion: [^\n]*", "Fecha"));

        screen.pause().stop().destroy();
        assertFalse(socket.isConnected());
        assertEquals(0, PrinterHolder.service.getState());
    }

    @Test
    public void widePaperLaysTheLinesOutWiderThan580AndTheStatusFollowsTheConnection() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 101, false, 1001, 2);
        for (String paper : new String[] {"580", "800"}) {
            choose(paper);
            OrderDetailActivity detail = OrderDetailTest.openDetail(id, false).get();
            ByteArrayOutputStream out = newSocket();
            shadowOf(detail).clickMenuItem(R.id.action_print);
            shadowOf(Looper.getMainLooper()).idle();
            TextView status = detail.printDialog.txtPrintStatus;
            AppRun.waitFor(() -> status.getText().toString().equals(detail.getString(R.string.print_connected)));
            String ticket = ticket(out);
            String wide = paper.equals("800") ? " ".repeat(5) : "";
            assertTrue(ticket.contains(RESET + "CLAVE    " + wide + "DESCRIPCION\nCANTIDAD    " + wide + "PRECIO    " + wide + "IMPORTE\n"));
            assertTrue(ticket.contains("\n" + BOLD + "-".repeat(wide.isEmpty() ? 32 : 46) + "\n" + PLAIN + "REF600    " + wide + "Refresco"));
            wide = paper.equals("800") ? " ".repeat(9) : "";
            assertTrue(ticket.contains("\n2       " + wide + "$312.00       " + wide + "$624.00\n"));
        }
    }

    @Test
    public void noPrinterSetGivesItsMessageAndAFailedConnectionThePrintingError() throws Exception {
        long id = AppRun.newOrder(AppRun.loginToHome("vendedor"), 101, false, 1001, 2);
        OrderDetailActivity detail = OrderDetailTest.openDetail(id, false).get();
        shadowOf(detail).clickMenuItem(R.id.action_print);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.settings_no_printer)));

        choose("580");
        OrderDetailActivity back = OrderDetailTest.openDetail(id, false).get();
        ByteArrayOutputStream paper = newSocket();
        socket.close(); // the printer does not answer: connecting fails
        shadowOf(back).clickMenuItem(R.id.action_print);
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = back.printDialog.txtPrintStatus;
        AppRun.waitFor(() -> AppRun.texts(back.getWindow().getDecorView()).contains(back.getString(R.string.printing_error)));
        AppRun.waitFor(() -> status.getText().toString().equals(back.getString(R.string.print_disconnected)));
        AppRun.waitFor(() -> !back.printDialog.isVisibleToUser); // its ticket ran, and wrote nothing
        assertEquals(0, paper.size());
    }

    /** Chooses the paper and the paired printer on the Settings screen. */
    private static void choose(String paper) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.rgPaper.findViewWithTag(paper).performClick();
        settings.rgPrinter.getChildAt(0).performClick();
    }

    /** A fresh socket for the printer (the shadow hands out one), read as the printer would: its pipe holds only 1 KB. */
    private ByteArrayOutputStream newSocket() throws IOException {
        ShadowBluetoothDevice.reset();
        socket = printer.createRfcommSocketToServiceRecord(BluetoothController.SPP_UUID);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try {
                for (int b = sink.read(); b >= 0; b = sink.read()) paper.write(b);
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        return paper;
    }

    /** Waits for the whole ticket (it ends with four line feeds) and returns it without the connect command. */
    private static String ticket(ByteArrayOutputStream paper) {
        AppRun.waitFor(() -> paper.toString(Charset.forName("GBK")).endsWith("\n\n\n\n"));
        String text = paper.toString(Charset.forName("GBK"));
        assertEquals(text, 1, text.split("\u001dg3", -1).length - 1); // {29,103,51} once the connection is up
        return text.replace("\u001dg3", "");
    }
}
