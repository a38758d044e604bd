package app.repository;

import app.download.zip.BaseZipDownloader;
import app.repository.api.SyncApi;

import g.c0;
import g.e0;
import g.t;
import g.w;
import g.x;

import j.e_2;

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

    public e_2<List<String>> uploadSyncFile(String user, String idCompany, File file) {
        String filename = file.getName();
        x.b_2 part;
        c0 responseBody = c0.create(w.b("multipart/form-data"), file);

        // form-data part named PedidosYPagos carrying the file's name
        String token = "PedidosYPagos";
        String fileNameExtra = filename;

        StringBuilder contentDisposition = new StringBuilder("form-data; name=");
        x.a(contentDisposition, token);

        if (fileNameExtra != null) {
            contentDisposition.append("; filename=");
            x.a(contentDisposition, fileNameExtra);
        }

        t headers = t.a(new String[]{"Content-Disposition", contentDisposition.toString()});
        part = x.b_2.a(headers, responseBody);

        c0 body1 = c0.create(w.b("text/plain"), user);
        c0 body2 = c0.create(w.b("text/plain"), idCompany);

        e_2<Response<e0>> upload = api.uploadOrders(body1, body2, part);

        return upload.a(this::downloadZip);
    }

    @Override
    public String getDestinationPath() {
        return "/data/data/com.example.smartretail/files/sync/";
    }
}
