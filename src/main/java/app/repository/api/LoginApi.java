package app.repository.api;

import g.e0;

import j.e_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginApi {

    @GET("v1/login.php")
    e_2<Response<e0>> login(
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
