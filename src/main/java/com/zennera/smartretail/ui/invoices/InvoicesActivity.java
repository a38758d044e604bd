/*
 * Shows one client's invoices with their payments and lets the user spread a single entered amount
 * across them. onCreate reads the client id and name from the Intent that createIntent builds,
 * binds the views and wires the adapter. onResume refills the adapter from loadInvoices, which
 * copies the client's Bill rows and their BillPayment rows out of Realm. The Pay menu item opens
 * PayDialog, whose listener writes one BillPayment per invoice with a balance until the amount is
 * used up, then starts DelayedRefreshThread with this activity and the dialog. clientId, set in
 * onCreate, scopes both the reads and the written payments.
 */
package com.zennera.smartretail.ui.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.context.AppContext;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.invoices.adapters.InvoicesAdapter;
import com.zennera.smartretail.ui.invoices.dialogs.PayDialog;
import com.zennera.smartretail.ui.utils.DateUtil;

import app.shop.main.di.component.DaggerAppComponent;

import app.model.Bill;
import app.model.BillPayment;
import app.realm.tx.CopyObjectTransaction;
import app.realm.tx.RealmManager;
import app.ui.invoices.async.DelayedRefreshThread;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvoicesActivity extends BaseActivity {

    /**
     * Declared for injection but assigned directly from the app component in onCreate; every Realm
     * read and write in this class goes through it.
     */
    @Inject
    public RealmManager realmProvider;

    public Toolbar mToolbar;

    public TextView txtNameClient;

    public RecyclerView rvInvoices;

    public InvoicesAdapter adapter;

    /**
     * Id of the client whose invoices are shown; 0 when the launching Intent lacks the extra. It
     * filters loadInvoices and is stamped on every new payment.
     */
    public int clientId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already false while the base class's onCreate
        // runs.
        usesDrawer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);

        DaggerAppComponent appComponent = AppContext.appComponent;
        presenter = appComponent.getLoginPresenter();
        sessionManager = appComponent.preferencesProvider.get();
        realmManager = appComponent.realmProvider.get();
        realmProvider = appComponent.realmProvider.get();

        // Must follow setContentView and come before any use of mToolbar, txtNameClient or
        // rvInvoices, which stay null until bound.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Use the toolbar as the action bar
        setSupportActionBar(mToolbar);

        // These extra keys must match the ones written by createIntent.
        clientId = getIntent().getIntExtra("orders.id_client", 0);

        txtNameClient.setText(getIntent().getStringExtra("orders.name_client"));

        adapter = new InvoicesAdapter(this);
        rvInvoices.setHasFixedSize(true);
        rvInvoices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInvoices.setAdapter(adapter);
    }

    @Override
    public void refreshContent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options_invoices, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_pay:

                // The pay dialog only opens when the list holds at least one invoice; the menu
                // item counts as handled either way.
                if (adapter.getItemCount() > 0) {
                    PayDialog dialog = new PayDialog();
                    // Back presses and outside taps cannot close the dialog, so it only closes
                    // through its own buttons.
                    dialog.setCancelable(false);
                    dialog.setListener((amount, payDialog) -> {
                        // Spread the entered amount over the client's invoices as payments
                        List<Bill> invoices = loadInvoices();
                        for (int i = 0; i < invoices.size(); i++) {
                            if (amount == 0f) break;
                            Bill fact = invoices.get(i);
                            // Only invoices that still have a balance receive a payment, of at
                            // most that balance.
                            if (fact.getSaldoFinal() > 0f) {
                                float residueYield = 0f;

                                // Each invoice with a balance is paid min(amount, balance) and the
                                // excess carries forward. Example: 150 over balances 100, 0, 80
                                // pays 100, skips the second, pays 50, and the next pass breaks
                                // because the amount is 0.
                                if (amount != fact.getSaldoFinal())
                                    if (amount > fact.getSaldoFinal()) {
                                        residueYield = amount - fact.getSaldoFinal();
                                        amount = fact.getSaldoFinal();
                                    } else
                                        residueYield = 0f;

                                BillPayment ab = new BillPayment();
                                // Adding the loop index keeps the ids of payments created in the
                                // same pass distinct.
                                ab.setId(DateUtil.currentTimeMillis() + i);
                                ab.setCliente(clientId);
                                ab.setIdFactura(fact.getIdFactura());
                                ab.setFechaAbono(DateUtil.getMillisAtTopOfMinute());
                                ab.setAbonado(amount);

                                // Each payment is copied into Realm in its own async transaction,
                                // so the writes may still be pending when the loop ends.
                                realmProvider.openRealm().executeTransactionAsync(new CopyObjectTransaction(ab));

                                // The carried remainder is 0 unless the amount exceeded this
                                // invoice's balance.
                                amount = residueYield;
                            }
                        }
                        // Started once, after every payment write has been queued; the dialog is
                        // handed over with the activity.
                        new DelayedRefreshThread(this, dialog).start();
                    });
                    dialog.show(getSupportFragmentManager(), "dl_pay");
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public Fragment createInitialFragment() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        InvoicesAdapter invoicesAdapter = adapter;
        // Reloaded on every resume so the list reflects payments written while the activity was in
        // the background.
        List<Bill> invoices = loadInvoices();
        invoicesAdapter.items.clear();
        invoicesAdapter.items.addAll(invoices);
        // Notify the list that its data changed
        invoicesAdapter.notifyDataSetChanged();
    }

    public final List<Bill> loadInvoices() {
        RealmResults<Bill> result;
        List<Bill> invoices = new ArrayList<>();
        // Opened on each call and closed before returning, so nothing handed back is tied to this
        // instance.
        final Realm invoicesRealm = realmProvider.openRealm();
        result = invoicesRealm.where(Bill.class).equalTo("cliente", clientId).findAll();
        if (result.size() > 0) {
            // Detached copies stay readable after the Realm is closed below; managed results would
            // not be.
            List<Bill> bills = invoicesRealm.copyFromRealm(result);
            for (int j = 0; j < bills.size(); j++) {
                Bill bill = bills.get(j);
                RealmResults<BillPayment> billPayments = invoicesRealm.where(BillPayment.class)
                        .equalTo("cliente", clientId)
                        .equalTo("idFactura", bill.getIdFactura())
                        .findAll();
                // Bills with no matching payments keep whatever payment list their copy already
                // holds.
                if (billPayments.size() > 0)
                    bill.setAbonosList(invoicesRealm.copyFromRealm(billPayments));
                invoices.add(bill);
            }
        }
        invoicesRealm.close();
        return invoices;
    }

    /**
     * Builds the Intent this activity expects; the extras carry the id used for queries and the
     * name shown in the header.
     */
    public static Intent createIntent(Context context, int idClient, String nameClient) {
        Intent intent = new Intent(context, InvoicesActivity.class);
        intent.putExtra("orders.id_client", idClient);
        intent.putExtra("orders.name_client", nameClient);
        return intent;
    }

}
