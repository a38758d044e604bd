/*
 * Declares a multipart POST to v1/PedidosYPagos.php sending user and idCompany text parts plus a
 * prebuilt file part.
 */
package app.repository.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SyncApi {

    @Multipart
    @POST("v1/PedidosYPagos.php")
    Observable<Response<ResponseBody>> uploadOrders(
            @Part("user") RequestBody user,
            @Part("idCompany") RequestBody idCompany,
            @Part MultipartBody.Part file);

}
