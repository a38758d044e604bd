package app.repository.api;

import g.c0;
import g.e0;
import g.x;

import j.e_2;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SyncApi {

    @Multipart
    @POST("v1/PedidosYPagos.php")
    e_2<Response<e0>> uploadOrders(
            @Part("user") c0 user,
            @Part("idCompany") c0 idCompany,
            @Part x.b_2 file);

}
