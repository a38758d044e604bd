/*
 * Base screen shared by the app's activities: onCreate inflates the common layout, injects the
 * realm manager, payment presenter and preferences, binds the toolbar, drawer and navigation
 * views, and places the subclass's first fragment in the container. Each onResume either wires the
 * navigation drawer (menu routing, toggle, and a header with company data and a pending box count)
 * or shows a back arrow. It then asks the realm manager to delete old synced data and checks
 * whether the stored login belongs to another day. As the presenter's view it shows progress, a
 * sync-success snackbar and error snackbars.
 */
package com.zennera.smartretail.ui.bases;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import shared.context.AppContext;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.about.AboutActivity;
import com.zennera.smartretail.ui.clients.ClientsActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.home.dialogs.UpdateCatalogDialog;
import com.zennera.smartretail.ui.login.LoginActivity;
import com.zennera.smartretail.ui.settings.SettingsActivity;
import com.zennera.smartretail.ui.utils.CustomProgressDialog;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.DialogBuilder;
import com.zennera.smartretail.ui.utils.Utils;

import app.config.AppPreferences;
import app.realm.tx.RealmManager;
import app.model.Company;
import app.model.DeviceCredentials;
import app.model.Order;
import app.model.OrderProduct;
import app.model.RespuestaResponse;
import app.ui.base.DrawerMenuSyncListener;
import app.ui.base.DrawerToggle;
import app.ui.base.LogoutAlertAction;
import app.orders.sync.OrdersSyncDialog;
import app.ui.payment.presenter.PaymentPresenter;
import app.ui.payment.presenter.PaymentView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses supply the first fragment and refreshContent. The view fields used everywhere else
 * are filled by ButterKnife, so they stay null until onCreate has run bind.
 */
public abstract class BaseActivity extends AppCompatActivity implements PaymentView {

    public Toolbar mToolbar;
    public NavigationView mNavigationView;
    public DrawerLayout mDrawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * When false, onResume skips all drawer setup and shows a back arrow instead, so a subclass
     * must set it before onResume runs.
     */
    public Boolean usesDrawer = true;

    @Inject
    public RealmManager realmManager;

    // Presenters
    @Inject
    public PaymentPresenter presenter;
    // Managers
    @Inject
    public AppPreferences sessionManager;


    public View drawerHeader;

    /**
     * Replaced on every showProgress call, so hideProgress and onDestroy only ever dismiss the
     * most recent dialog.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Fills the drawer's sync date from the "login.date_sincronized" preference (0 when it was
     * never stored) and counts boxes in pending orders on a worker thread. It is called from
     * setupDrawerHeader after the header is inflated, and through refreshSyncInfo.
     */
    public final void updateSyncInfo() {
        long dateFromPreferences = sessionManager.preferences.getLong("login.date_sincronized", 0);
        TextView txtDateSync = mNavigationView.findViewById(R.id.txtDateSync);
        txtDateSync.setText(DateUtil.formatDateMinute(dateFromPreferences));
        TextView txtCountProducts = mNavigationView.findViewById(R.id.txtCountProducts);
        // The realm instance is opened and closed inside the thread because a Realm instance
        // belongs to the thread that opened it. Results are copied out with copyFromRealm before
        // closing so they stay usable afterwards.
        new Thread(() -> {
            float productos = 0;
            Realm realm = realmManager.openRealm();
            List<Order> orders;
            // Only orders with cotizar false, guardado true and syncIsSincro 0 are counted.
            RealmResults<Order> results = realm.where(Order.class)
                    .equalTo("cotizar", false)
                    .equalTo("guardado", true)
                    .equalTo("syncIsSincro",0)
                    .findAll();
            if (results != null) {
                orders = realm.copyFromRealm(results);
                for (int i = 0; i < orders.size(); i++) {
                    for (OrderProduct p : orders.get(i).getProductos()) {
                        // Products whose key is "noventas" in any letter case are skipped. For
                        // example, lines of 3 and 2 plus a "NOVENTAS" line of 5 give a total of
                        // 5.0.
                        if (!p.getClave().toLowerCase().equals("noventas")) {
                            productos = p.getCantidadProductos() + productos;
                        }
                    }
                }
            }
            realm.close();
            // Copied into an effectively final local so the UI-thread lambda can capture it.
            float finalProductos = productos;
            runOnUiThread(() -> {
                // The float is formatted with %s, so a total of 5 shows as "5.0".
                String label = String.format("%s: %s", getString(R.string.boxes), finalProductos);
                txtCountProducts.setText(label);
            });

        }).start();

    }

    /**
     * Shows a dialog that cannot be cancelled. When it reports a total, device info plus the
     * stored user, password and company id (empty strings when absent) are sent to
     * presenter.loadPayments with both flags false.
     */
    public void showUpdateCatalogDialog() {
        UpdateCatalogDialog dialog = new UpdateCatalogDialog();
        dialog.setCancelable(false);
        dialog.setListener(total -> {
            DeviceCredentials credentials = Utils.collectDeviceInfo(this);
            credentials.userName = sessionManager.preferences.getString("login.user", "");
            credentials.password = sessionManager.preferences.getString("login.password", "");
            credentials.companyId = sessionManager.otherPreferences.getString("login.id_company","");
            credentials.total = total;
            presenter.loadPayments(credentials, false, false);
        });
        dialog.show(getSupportFragmentManager(), "dialog_update_catalog");
    }

    /**
     * A new dialog is shown on each call, and no earlier one is dismissed first.
     */
    @Override
    public void showProgress() {
        progressDialog = new CustomProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "dialog_custom");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        AppContext.appComponent.inject(this);
        // The presenter exists only after injection, so this assignment must follow
        // inject.
        presenter.view = this;

        // ButterKnife creates BaseActivity_ViewBinding, which fills mToolbar, mNavigationView and
        // mDrawerLayout from the content view. That means setContentView must come first and
        // setSupportActionBar must follow.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // A null fragment is tolerated, because showFragment then does nothing.
        Fragment fragment = createInitialFragment();
        showFragment(fragment);
    }

    public abstract Fragment createInitialFragment();

    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.flContainer, fragment, null);
            // commitAllowingStateLoss lets the replace go through even after instance state is
            // saved, at the cost of losing it if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Static entry point for callers that hold only a BaseActivity reference; it just runs
     * updateSyncInfo on that activity.
     */
    public static void refreshSyncInfo(BaseActivity activity) {
        activity.updateSyncInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (usesDrawer){
            // The listener is set again on each resume, replacing the previous one. For home,
            // about and settings, picking the screen already shown does nothing. Any other
            // destination starts the new screen and finishes this one.
            mNavigationView.setNavigationItemSelectedListener(item -> {
                Intent intent;
                mToolbar.setVisibility(View.VISIBLE);
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        if (!(BaseActivity.this instanceof HomeActivity)) {
                            intent = HomeActivity.createIntent(BaseActivity.this);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case R.id.nav_update_catalogs:
                        showUpdateCatalogDialog();
                        break;
                    case R.id.nav_synchronize_orders:
                        showSyncOrdersDialog();
                        break;
                    case R.id.nav_about:
                        if (!(BaseActivity.this instanceof AboutActivity)) {
                            intent = AboutActivity.newIntent(BaseActivity.this);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case R.id.nav_logout:
                        DialogBuilder.showAlertDialog(getString(R.string.logaout_question), getString(R.string.accept), getString(R.string.cancel), this, false, new LogoutAlertAction(this));
                        break;
                    case R.id.nav_settings:
                        if (!(BaseActivity.this instanceof SettingsActivity)) {
                            intent = SettingsActivity.createIntent(BaseActivity.this);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case R.id.nav_clients:
                        // When the clients screen is already shown, it calls disableHomeMode
                        // instead of restarting.
                        if (!(BaseActivity.this instanceof  ClientsActivity)) {
                            intent = ClientsActivity.newIntent(this);
                            startActivity(intent);
                            finish();
                        } else {
                            ((ClientsActivity) this).disableHomeMode();
                        }
                        break;
                }

                // Every item, handled or not, closes the drawer and reports the selection as
                // consumed.
                mDrawerLayout.closeDrawers();
                return true;
            });

            mNavigationView.getViewTreeObserver().addOnGlobalLayoutListener(new DrawerMenuSyncListener(this));
            // The toggle must exist before showDrawerToggle() registers it as a drawer listener;
            // the one registered on an earlier resume is removed first.
            if (drawerToggle != null) mDrawerLayout.removeDrawerListener(drawerToggle);
            drawerToggle = new DrawerToggle(this, this, mDrawerLayout, mToolbar, 0, 0);
            showDrawerToggle();
            setupDrawerHeader();
        }else {
            showBackArrow();
        }


        // The callback refreshes the subclass's content on the UI thread once the realm manager
        // invokes it.
        realmManager.deleteOldSynced(() -> runOnUiThread(this::refreshContent));


        // The day check is skipped when there is no response record or its login time is 0.
        // Otherwise a login from another day clears the preferences and opens the login screen,
        // without finishing this activity.
        RespuestaResponse resp = this.realmManager.findFirstObject(RespuestaResponse.class);
        if (resp != null && resp.getFechaLogin()!=0) {
            DateUtil date = new DateUtil();
            if (isDiferentDay(resp.getFechaLogin())) {
                sessionManager.clearPreferences();
                Intent intent = LoginActivity.newIntent(this);
                startActivity(intent);
            }
        }
    }

    //cuando cambie el dia pide ineciar sesion de nuevo
    private boolean isDiferentDay(long dateInMills) {
        // Returns true when the day count between the login time and now is nonzero. Both times
        // are formatted with DateUtil.dateFormat and parsed back, so any fields the format drops
        // are discarded before comparing. A parse or other error is logged and yields false, which
        // keeps the session.
        boolean isDiferent = false;
        Calendar preferenceCalendar = Calendar.getInstance();
        Calendar current = Calendar.getInstance();

        try {
            // preferencefecha
            preferenceCalendar.setTimeInMillis(dateInMills);
            Date userDate = DateUtil.dateFormat.parse(DateUtil.dateFormat.format(preferenceCalendar.getTime()));
            Date currentDate = DateUtil.dateFormat.parse(DateUtil.dateFormat.format(current.getTime()));
            int days = DateUtil.daysBetween(userDate, currentDate);
            if (days != 0) {
                isDiferent = true;
            }

        } catch (Exception e) {
            Log.e("Error", "isDiferentDay(): " + e.getMessage());

        }
        return isDiferent;
    }

    /**
     * Stores the sync time under the same preference key that updateSyncInfo reads, then shows a
     * three-second success snackbar.
     */
    @Override
    public void showPaymentList() {
        long timeInMilliseconds = DateUtil.getMillisAtTopOfMinute();
        sessionManager.preferences.edit().putLong("login.date_sincronized", timeInMilliseconds).apply();
        Snackbar.make(mDrawerLayout, getString(R.string.order_sincronized_success), 3000).show();

    }

    @Override
    public void showMessage(String message) {
        //Called when an error happen
        LayoutInflater inflater = getLayoutInflater();
        // The snackbar text is left empty and its padding removed. The inflated error layout is
        // inserted at index 0 and carries the message, shown for 3000 ms.
        Snackbar snackbar = Snackbar.make(mDrawerLayout, "", 3000);
        Snackbar.SnackbarLayout snackbarview = (Snackbar.SnackbarLayout) snackbar.getView();

        View snackbarCustomView = inflater.inflate(R.layout.view_snackbar_error, null);
        ImageView ivIcon = snackbarCustomView.findViewById(R.id.ivIcon);
        TextView txtTitle = snackbarCustomView.findViewById(R.id.txtTitle);
        txtTitle.setText(message);
        snackbarview.setPadding(0, 0, 0, 0);

        snackbarview.addView(snackbarCustomView, 0);
        snackbar.show();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Returns the fragment currently held in the container that showFragment replaces, or null if
     * none.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    public void setupDrawerHeader() {
        // Inflates the header only once per activity, since onResume calls this method on every
        // resume. Company name, phone and sync info are filled only when the application returns a
        // company.
        if (drawerHeader == null) {
            drawerHeader = mNavigationView.inflateHeaderView(R.layout.drawer_header);
            Company company = ((AppSmartretail) getApplication()).getCompany();
            if (company != null) {
                TextView txtName = drawerHeader.findViewById(R.id.txtNameCompany);
                txtName.setText(company.getNombre());
                TextView txtPhone = drawerHeader.findViewById(R.id.txtPhoneCompany);
                String label = String.format("%s %s", getString(R.string.menu_tel), company.getTelefono());
                txtPhone.setText(label);
                updateSyncInfo();
            }
        }
    }

    /**
     * Called after old synced data is deleted and after an order sync, so subclasses should reload
     * their displayed data here.
     */
    public abstract void refreshContent();

    /**
     * Asks for confirmation first. Accepting opens OrdersSyncDialog with a listener that shows
     * errors as snackbars and closes the sync dialog, forwards refreshContent, and hands back this
     * activity. The confirmation dialog is dismissed right after the sync dialog is shown.
     */
    public void showSyncOrdersDialog() {
        DialogBuilder.showAlertDialog(getString(R.string.syn_questionr), getString(R.string.accept), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
            @Override
            public void onPositiveClick(DialogInterface dialog, int which) {
                OrdersSyncDialog syncDialog = new OrdersSyncDialog();
                syncDialog.setListener(new OrdersSyncDialog.SyncListener() {
                    @Override
                    public void showMessage(String errorMessage) {
                        LayoutInflater inflater = getLayoutInflater();
                        Snackbar snackbar = Snackbar.make(mDrawerLayout, "", Snackbar.LENGTH_LONG);
                        Snackbar.SnackbarLayout snackbarview = (Snackbar.SnackbarLayout) snackbar.getView();

                        View snackbarCustomView = inflater.inflate(R.layout.view_snackbar_error, null);
                        ImageView ivIcon = snackbarCustomView.findViewById(R.id.ivIcon);
                        TextView txtTitle = snackbarCustomView.findViewById(R.id.txtTitle);
                        txtTitle.setText(errorMessage);
                        snackbarview.setPadding(0, 0, 0, 0);
                        snackbarview.addView(snackbarCustomView, 0);
                        snackbar.show();
                        syncDialog.dismiss();
                    }

                    @Override
                    public BaseActivity getActivity() {
                        return BaseActivity.this;
                    }

                    @Override
                    public void refreshContent() {
                        BaseActivity.this.refreshContent();
                    }

                    @Override
                    public void dismissDialog() {
                        syncDialog.dismiss();
                    }
                });
                syncDialog.show(getSupportFragmentManager(), "sync_dialog");
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when no action bar is set.
     */
    public void setToolbarTitle(String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still held when the activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }
    /**
     * Used when usesDrawer is false; tapping the arrow runs the normal back handling.
     */
    public void showBackArrow() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_action_navigation_arrow_back_inverted);
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

    }
    /**
     * The toggle is added to the drawer only when an action bar exists. Because onResume removes
     * the previous toggle before creating a new one, at most one is registered.
     */
    public void showDrawerToggle() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            mDrawerLayout.addDrawerListener(drawerToggle);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        }

    }
}
