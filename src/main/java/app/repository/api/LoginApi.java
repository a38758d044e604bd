/*
 * Declares the Retrofit login call: a form-encoded POST to v1/login.php, relative to the client's
 * base URL, sending device details, credentials, company id and an isTotal flag, with the raw
 * Response returned.
 */
package app.repository.api;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("v1/login.php")
    Observable<Response<ResponseBody>> login(
            @Field("imeiDevice") String imei,
            @Field("versionSODevice") String versionSO,
            @Field("modelDevice") String model,
            @Field("user") String user,
            @Field("password") String password,
            @Field("idCompany") String idCompany,
            @Field("brandDevice") String brand,
            @Field("isTotal") String isTotal
    );

}
