package app.repository.api;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginApi {

    @GET("v1/login.php")
    Observable<Response<ResponseBody>> login(
            @Query("imeiDevice") String imei,
            @Query("versionSODevice") String versionSO,
            @Query("modelDevice") String model,
            @Query("user") String user,
            @Query("password") String password,
            @Query("idCompany") String idCompany,
            @Query("brandDevice") String brand,
            @Query("isTotal") String isTotal
    );

}
