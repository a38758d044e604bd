package com.zennera.smartretail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.login.LoginActivity;
import com.zennera.smartretail.ui.orders.OrdersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.ProductModel;
import butterknife.internal.DebouncingOnClickListener;

import server.BackendServer;

/** Runs the app as its users do: the backend stand-in on 127.0.0.1, then the launcher and its screens. */
public final class AppRun {

    public static BackendServer server;

    private AppRun() {
    }

    /** Starts the backend stand-in once per JVM and points the app at it. */
    public static synchronized BackendServer backend() throws Exception {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("smartretail.api.url", server.getBaseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds, letting background threads run; fails after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills the login form and presses the button; Dexter's permission screen runs as the system would. */
    public static LoginActivity submitLogin(String company, String user, String password) throws Exception {
        backend();
        // ButterKnife's debouncer is static: a click still pending when an earlier test ended would block all clicks
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // so is the snackbar queue: a snackbar left current by an earlier test can hold back this test's message
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method instance = snackbars.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = snackbars.getDeclaredField(record);
            field.setAccessible(true);
            field.set(instance.invoke(null), null);
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions("android.permission.READ_PHONE_STATE");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtID.setText(company);
        login.edtUser.setText(user);
        login.edtPass.setText(password);
        login.btnLogin.performClick();
        Intent dexter = app.getNextStartedActivity();
        if (dexter != null && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        }
        return login;
    }

    /** Logs in with the stand-in's "venta" user and opens Home. */
    public static HomeActivity loginToHome(String user) throws Exception {
        LoginActivity login = submitLogin("1", user, "1234");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }

    /** Makes and saves an order or quote as OrdersActivity does (search, panel, typed quantity, accept, save); returns its id. */
    public static long newOrder(HomeActivity home, int clientId, boolean quote, int productId, float quantity) {
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class,
                OrdersActivity.createIntent(home, clientId, quote, 0L)).setup().get();
        pickProduct(orders, productId);
        orders.edtCountSelected.setText(Float.toString(quantity).replace(".0", ""));
        orders.edtCountSelected.onEditorAction(EditorInfo.IME_ACTION_DONE);
        if (!orders.btnAccept.isEnabled()) throw new AssertionError("accept is disabled");
        orders.btnAccept.performClick();
        settlePanel(orders, PanelState.COLLAPSED);
        long id = orders.currentOrder.getIdPk();
        orders.findViewById(R.id.btnSaveOrder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a credit warning delays Home
        next(orders, HomeActivity.class);
        return id;
    }

    /** Finds a product through the search bar by its clave and taps it, which opens the product panel. */
    public static void pickProduct(OrdersActivity orders, int productId) {
        if (!orders.searchView.isSearchVisible()) shadowOf(orders).clickMenuItem(R.id.action_search);
        for (ProductModel p : orders.productsAdapter.allProducts) {
            if (p.getIdProducto() == productId) orders.searchView.searchEdit.setText(p.getClave());
        }
        waitFor(() -> orders.productsAdapter.getItemCount() == 1 && orders.rvProducts.getChildCount() == 1);
        orders.rvProducts.getChildAt(0).performClick();
        settlePanel(orders, PanelState.EXPANDED);
    }

    /** Runs the frames of the sliding panel's animation until it reaches the state. */
    public static void settlePanel(OrdersActivity orders, PanelState state) {
        for (int i = 0; i < 100 && orders.slidingLayout.getPanelState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            orders.slidingLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (orders.slidingLayout.getPanelState() != state) throw new AssertionError("panel not " + state);
    }

    /** The texts of every text view in this view's tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** True when a text view in this view's tree shows this text. */
    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** True when a text view in the activity's window (e.g. a snackbar) shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Presses the positive button of the latest alert dialog. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
