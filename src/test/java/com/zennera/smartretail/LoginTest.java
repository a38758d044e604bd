/*
 * Logs in against the backend that AppRun provides and checks what a successful login stores and
 * what each kind of failure shows. failedLogin submits the form, waits for the message, and then
 * asserts that the button is usable again and that no screen was started. Two tests change
 * answerEntry, the name of the answer file inside the downloaded zip, and restore it in finally so
 * later tests get the usual name. Others remove the network, block the unpacking with a folder, or
 * deny the phone permission through Dexter's activity.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.karumi.dexter.DexterActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.model.Bill;
import app.model.Client;
import app.model.ProductModel;
import app.model.RespuestaResponse;
import app.realm.tx.RealmManager;
import io.realm.Realm;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {


    /** Logs in, expects the error snackbar with this message, the button enabled again and no Home. */
    private static void failedLogin(String user, String password, String message) throws Exception {
        LoginActivity login = AppRun.submitLogin("1", user, password);
        AppRun.waitFor(() -> AppRun.shows(login, message));
        assertTrue(login.btnLogin.isEnabled());
        // getNextStartedActivity returns null when no activity was started, so Home was not
        // opened.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheDataAndOpensHome() throws Exception {
        LoginActivity login = AppRun.submitLogin("1", "vendedor", "1234");
        // The progress dialog is already set right after submitting.
        assertNotNull(login.progressDialog);
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = AppRun.next(login, HomeActivity.class);
        assertNull(login.getSupportFragmentManager().findFragmentByTag("dialog_custom"));
        assertNotNull(((AppSmartretail) home.getApplication()).getCompany());
        Realm realm = new RealmManager().openRealm();
        List<ProductModel> products = realm.copyFromRealm(realm.where(ProductModel.class).findAll());
        assertTrue(products.size() > 0);
        // Every product's temporary stock starts equal to its stock.
        for (ProductModel p : products) assertEquals(p.getExistencia(), p.getTmpExistencia(), 0f);
        assertTrue(realm.where(Client.class).findAll().size() > 0);
        assertTrue(realm.where(Bill.class).findAll().size() > 0);
        // For this user the stored answer type is venta; the user preventa gets preventa in
        // anotherUserClearsTheOldData.
        assertEquals("venta", realm.where(RespuestaResponse.class).findFirst().getStrTipo());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("URL")) {
            // The base URL is cut out first because its port digits could contain 1234; what
            // remains of each logged URL must not hold the password.
            assertFalse(item.msg.replace(AppRun.server.getBaseUrl(), "").contains("1234"));
        }
        // the password travels in the request body, not in the URL that servers and proxies log
        assertTrue(AppRun.server.lastLoginUri.startsWith("/v1/login.php"));
        assertFalse(AppRun.server.lastLoginUri.contains("password"));
        assertFalse(AppRun.server.lastLoginUri.contains("1234"));
        // the downloaded zip is not left open
        try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
            assertFalse(fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().endsWith("smartretail.zip");
                } catch (IOException e) {
                    return false;
                }
            }));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        failedLogin("vendedor", "0000", "Usuario o contraseña incorrectos");
    }

    @Test
    public void noNetworkShowsTheNetworkError() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the login fails with the app's network_error text.
        shadowOf(cm).setActiveNetworkInfo(null);
        failedLogin("vendedor", "1234", RuntimeEnvironment.getApplication().getString(R.string.network_error));
    }

    @Test
    public void missingAnswerFileFailsTheLogin() throws Exception {
        // The answer is served under datos.json, so the zip has no respuesta.json and the login
        // must fail with Error parse answer.
        AppRun.backend().answerEntry = "datos.json";
        try {
            failedLogin("vendedor", "1234", "Error parse answer");
        } finally {
            AppRun.server.answerEntry = "respuesta.json";
        }
        // A failed answer leaves no products in Realm.
        assertNull(new RealmManager().findFirstObject(ProductModel.class));
    }

    @Test
    public void zipEntriesInAFolderAreUnpacked() throws Exception {
        // With the answer placed inside a datos folder, the login must still reach Home and store
        // the venta answer.
        AppRun.backend().answerEntry = "datos/respuesta.json";
        try {
            AppRun.loginToHome("vendedor");
        } finally {
            AppRun.server.answerEntry = "respuesta.json";
        }
        assertEquals("venta", new RealmManager().findFirstObject(RespuestaResponse.class).getStrTipo());
    }

    @Test
    public void anEntryThatCannotBeWrittenFailsTheLogin() throws Exception {
        // a folder where the products file should go: unpacking it fails
        Files.createDirectories(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("login/productos.json"));
        // Unpacking fails, so the login shows network_error, the same text as when the network is
        // missing, and stores no answer.
        failedLogin("vendedor", "1234", RuntimeEnvironment.getApplication().getString(R.string.network_error));
        assertNull(new RealmManager().findFirstObject(RespuestaResponse.class));
    }

    @Test
    public void deniedPhonePermissionShowsItsMessage() throws Exception {
        AppRun.backend();
        String phone = "android.permission.READ_PHONE_STATE";
        // The login click starts Dexter's activity; the test builds that activity from the intent
        // and reports the phone permission as denied.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(phone, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.btnLogin.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {phone}, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.waitFor(() -> AppRun.shows(login, login.getString(R.string.pdf_permisions)));
        // After the denial the progress dialog is cleared as well as the message shown.
        assertNull(login.progressDialog);
    }

    @Test
    public void anotherUserClearsTheOldData() throws Exception {
        AppRun.loginToHome("vendedor");
        Realm realm = new RealmManager().openRealm();
        // Product 9999 exists only on the device, so its absence after logging in as another user
        // shows that the old data was cleared.
        realm.executeTransaction(r -> r.createObject(ProductModel.class, 9999));
        AppRun.loginToHome("preventa");
        assertNull(realm.where(ProductModel.class).equalTo("idProducto", 9999).findFirst());
        assertEquals("preventa", realm.where(RespuestaResponse.class).findFirst().getStrTipo());
    }
}
