/*
 * Shows the list of active clients with a search box in the toolbar, and sends a chosen client to
 * the order, quote or invoice screens. onCreate binds the views, wires the search listener and
 * builds the adapter, starting in home mode when the launching intent asks for it. onResume
 * reloads the clients from Realm each time the screen comes back, sorts them by name and reapplies
 * the last query. Typed text flows through searchListener into the adapter's filter, and the
 * adapter calls back into the three click methods at the end.
 */
package com.zennera.smartretail.ui.clients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.clients.adapters.ClientsAdapter;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.invoices.InvoicesActivity;
import com.zennera.smartretail.ui.orders.OrdersActivity;
import com.zennera.smartretail.ui.utils.Utils;
import com.zennera.smartretail.ui.widgets.ToolbarSearchView;

import app.model.Client;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientsActivity extends BaseActivity implements ClientsAdapter.OnItemActionListener {

    /********************************************************************
     * Bindings
     ********************************************************************/

    public Toolbar mToolbar;

    public RecyclerView rvClients;

    public ToolbarSearchView searchView;

    public DrawerLayout drawerLayout;

    /********************************************************************
     * Fields
     ********************************************************************/

    public ClientsAdapter adapter = null;
    /**
     * Last text typed in the search view. It starts empty, which matches every client, and
     * onResume reapplies it so the filter survives leaving and returning to the screen.
     */
    public String searchQuery = "";

    public ToolbarSearchView.SearchListener searchListener = new ToolbarSearchView.SearchListener() {
        @Override
        public void onVisibilityChanged(boolean enabled) {
            // No es necesario implementar
        }

        @Override
        public void onBackClick() {
            Log.d("TAG", "onSearchBack()");
        }

        @Override
        public void onCloseClick() {
            Log.d("TAG", "onSearchClose()");
        }

        @Override
        public void onQueryChanged(String query) {
            // The query is stored before filtering so that onResume can run it again after
            // reloading the lists.
            searchQuery = query;
            adapter.getFilter().filter(query);
        }
    };

    /********************************************************************
     * Activity lifecycle
     ********************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);

        // Binding has to run after setContentView and before the views below are used, since
        // mToolbar, searchView, rvClients and drawerLayout are set only by it.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        setSupportActionBar(mToolbar);
        Utils.attachHideKeyboardListener(drawerLayout, this, null);

        searchView.setListener(searchListener);
        searchView.setActivity(this);

        // Home mode is on only when the intent carries clients.is_home set to true. A missing
        // extra or a false value leaves it off, so a row tap selects the row instead of starting
        // an order.
        adapter = new ClientsAdapter(
                this,
                this,
                getIntent().hasExtra("clients.is_home")
                        && getIntent().getBooleanExtra("clients.is_home", false)
        );

        // A fixed size lets the list skip measuring itself again whenever the adapter contents
        // change.
        rvClients.setHasFixedSize(true);
        rvClients.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvClients.setAdapter(adapter);
    }

    @Override
    public Fragment createInitialFragment() {
        return null;
    }

    @Override
    public void refreshContent() {
        // No es necesario implementar
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Realm is opened and closed within this method. copyFromRealm makes detached copies,
        // so the clients remain readable after close.
        Realm realm = realmManager.openRealm();
        // Only clients whose vigente flag is true are loaded.
        RealmResults<Client> clientsRealmResults =
            realm.where(Client.class)
                    .equalTo("vigente", true)
                    .findAll();
        List<Client> clients = new ArrayList<>();
        if (clientsRealmResults != null) clients.addAll(realm.copyFromRealm(clientsRealmResults));
        realm.close();

        // Names are compared ignoring case, so for example 'ana' comes before 'Bruno', although
        // plain String order would put every lowercase letter after the uppercase ones.
        Collections.sort(clients, (first, second) -> first.getNombre().compareToIgnoreCase(second.getNombre()));

        // Both the full list and the shown list are refilled, and then the stored query runs over
        // the full list. With an empty query every loaded client is shown again.
        adapter.clients.clear();
        adapter.clients.addAll(clients);
        adapter.filteredClients.clear();
        adapter.filteredClients.addAll(clients);
        adapter.getFilter().filter(searchQuery);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_clients, menu);
        // The menu resource also holds a delete action, which this screen keeps hidden.
        menu.findItem(R.id.action_delete).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            searchView.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open search, and the next one leaves the screen.
        if (searchView.isSearchVisible()) {
            searchView.hide();
            return;
        }

        // Home is started before the back event goes to the dispatcher, so leaving this screen
        // lands on HomeActivity.
        startActivity(HomeActivity.createIntent(this));
        getOnBackPressedDispatcher().onBackPressed();
    }

    /********************************************************************
     * Methods
     ********************************************************************/

    /**
     * Leaves home mode: a click on an item selects it instead of opening an order.
     */
    public void disableHomeMode() {
        // If this is called before onCreate has built the adapter, it does nothing.
        if (adapter == null) return;
        // Removing the extra stops a later read of the intent from turning home mode back on.
        getIntent().removeExtra("clients.is_home");
        adapter.isHome = false;
        adapter.notifyDataSetChanged();
    }

    /********************************************************************
     * Intent constructors
     ********************************************************************/

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ClientsActivity.class);
        // These flags clear the task and start this screen as its root, so no earlier screen of
        // that task sits behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /********************************************************************
     * Adapter - listeners
     ********************************************************************/

    @Override
    public void onOrderClick(Client client) {
        startActivity(OrdersActivity.createIntent(this, client.getIdCliente(), false, 0L));
    }

    @Override
    public void onQuoteClick(Client client) {
        // This is the same call as onOrderClick, except that the flag is true.
        startActivity(OrdersActivity.createIntent(this, client.getIdCliente(), true, 0L));
    }

    @Override
    public void onInvoicesClick(Client client) {
        // The client's name is passed along with its id to the invoices screen.
        startActivity(InvoicesActivity.createIntent(this, client.getIdCliente(), client.getNombre()));
    }
}
