package com.zennera.smartretail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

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

    /** Idles the main looper until the condition holds, letting background threads run; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
