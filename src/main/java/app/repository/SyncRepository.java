/*
 * Uploads a file with the user and company id through SyncApi, then feeds the server's response
 * into the inherited zip download, which saves into a sync folder under the app's files directory.
 * The returned Observable chains both steps, so the download only starts once the upload responds.
 */
package app.repository;

import com.zennera.smartretail.AppSmartretail;

import app.download.zip.BaseZipDownloader;
import app.repository.api.SyncApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class SyncRepository extends BaseZipDownloader {

    public SyncApi api;

    @Inject
    public SyncRepository(SyncApi api) {
        this.api = api;
    }

    public Observable<List<String>> uploadSyncFile(String user, String idCompany, File file) {
        String filename = file.getName();
        MultipartBody.Part part;
        // Despite its name this is the request body holding the file's bytes, sent as
        // multipart/form-data.
        RequestBody responseBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // form-data part named PedidosYPagos carrying the file's name
        String token = "PedidosYPagos";
        String fileNameExtra = filename;

        part = MultipartBody.Part.createFormData(token, fileNameExtra, responseBody);

        // User and company id travel as separate text/plain parts beside the file.
        RequestBody body1 = RequestBody.create(MediaType.parse("text/plain"), user);
        RequestBody body2 = RequestBody.create(MediaType.parse("text/plain"), idCompany);

        Observable<Response<ResponseBody>> upload = api.uploadOrders(body1, body2, part);

        // Each upload response is passed to downloadZip via flatMap, so callers receive what that
        // method emits; nothing is sent until subscription.
        return upload.flatMap(this::downloadZip);
    }

    @Override
    public String getDestinationPath() {
        return AppSmartretail.instance.getFilesDir() + "/sync/";
    }
}
