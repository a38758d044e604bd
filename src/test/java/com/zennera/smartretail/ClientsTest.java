/*
 * Covers the client list reached from Home's drawer: its order, the option buttons of each row,
 * and the search box. openFromDrawer logs in, picks the drawer item and waits for the first rows
 * to appear. names reads the adapter's filtered list instead of the laid-out rows, so it reflects
 * the whole filter result. assertOrder takes the next started intent off the queue and checks that
 * it targets OrdersActivity with the client id and the quote flag.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.invoices.InvoicesActivity;
import com.zennera.smartretail.ui.orders.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Client;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @Test
    public void listsActiveClientsByNameAndARowOpensOrderQuoteOrInvoices() throws Exception {
        ClientsActivity clients = openFromDrawer();
        // The five active clients are expected sorted by name.
        assertEquals(List.of("Abarrotes La Esperanza", "Farmacia San Judas", "Miscelánea El Sol",
                "Súper Los Pinos", "Tienda Don Pepe"), names(clients)); // 105 is not vigente
        View row = clients.rvClients.getChildAt(0);
        // Tapping a row reveals its options panel, while the second row's panel stays hidden, so
        // only the tapped row expands.
        row.performClick();
        AppRun.waitFor(() -> clients.rvClients.getChildAt(0).findViewById(R.id.llOptions).isShown());
        assertFalse(clients.rvClients.getChildAt(1).findViewById(R.id.llOptions).isShown());
        clients.rvClients.getChildAt(0).findViewById(R.id.btnQuote).performClick();
        // Each button starts an activity whose intent assertOrder removes from the queue, so each
        // check must directly follow its click.
        assertOrder(clients, 101, true);
        clients.rvClients.getChildAt(0).findViewById(R.id.btnOrder).performClick();
        assertOrder(clients, 101, false);
        clients.rvClients.getChildAt(0).findViewById(R.id.btnInvoices).performClick();
        Intent invoices = shadowOf(clients).getNextStartedActivity();
        assertEquals(InvoicesActivity.class.getName(), invoices.getComponent().getClassName());
        // The default 0 makes a missing client id fail against 101.
        assertEquals(101, invoices.getIntExtra("orders.id_client", 0));
    }

    @Test
    public void searchFiltersByNameOrAddressAndBackClosesItFirst() throws Exception {
        ClientsActivity clients = openFromDrawer();
        shadowOf(clients).clickMenuItem(R.id.action_search);
        // A lowercase query matches a name written with capitals.
        clients.searchView.searchEdit.setText("pinos");
        AppRun.waitFor(() -> names(clients).size() == 1);
        assertEquals(List.of("Súper Los Pinos"), names(clients));
        clients.searchView.searchEdit.setText("col. centro"); // addresses of 101 and 106
        AppRun.waitFor(() -> names(clients).size() == 2);
        assertEquals(List.of("Abarrotes La Esperanza", "Farmacia San Judas"), names(clients));
        // The first back press closes the search, restores all five clients and keeps the screen
        // open; the second one leaves for Home.
        clients.onBackPressed();
        AppRun.waitFor(() -> names(clients).size() == 5);
        assertFalse(clients.searchView.isSearchVisible());
        assertFalse(clients.isFinishing());
        clients.onBackPressed();
        AppRun.next(clients, HomeActivity.class);
    }

    static ClientsActivity openFromDrawer() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        home.mNavigationView.getMenu().performIdentifierAction(R.id.nav_clients, 0);
        ClientsActivity clients = AppRun.next(home, ClientsActivity.class);
        AppRun.waitFor(() -> clients.rvClients.getChildCount() > 0);
        return clients;
    }

    static List<String> names(ClientsActivity clients) {
        List<String> names = new ArrayList<>();
        // Reads adapter.filteredClients, so matches that are scrolled off screen count too.
        for (Client c : clients.adapter.filteredClients) names.add(c.getNombre());
        return names;
    }

    static void assertOrder(ClientsActivity clients, int clientId, boolean quote) {
        Intent intent = shadowOf(clients).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(clientId, intent.getIntExtra("orders.id_client", 0));
        // The default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by chance.
        assertEquals(quote, intent.getBooleanExtra("orders.is_cotizar", !quote));
    }
}
