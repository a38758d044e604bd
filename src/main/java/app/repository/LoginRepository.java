/*
 * Keeps the injected LoginApi and points the inherited zip download logic at a login folder under
 * the app's files directory.
 */
package app.repository;

import com.zennera.smartretail.AppSmartretail;

import app.download.zip.BaseZipDownloader;
import app.repository.api.LoginApi;

import javax.inject.Inject;

public class LoginRepository extends BaseZipDownloader {

    public LoginApi api;

    @Inject
    public LoginRepository(LoginApi api) {
        this.api = api;
    }

    @Override
    public String getDestinationPath() {
        return AppSmartretail.instance.getFilesDir() + "/login/";
    }
}
