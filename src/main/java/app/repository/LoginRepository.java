package app.repository;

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
        return "/data/data/com.example.smartretail/files/login/";
    }
}
