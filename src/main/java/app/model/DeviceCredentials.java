/*
 * Gson-mapped request body carrying a user name and password, the device's IMEI, brand, model and
 * OS version, and a company id, used to request device authorization; several Java names differ
 * from their JSON keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Modelo de datos para obtener la autorizacion del dispositivo.
 */

public class DeviceCredentials extends JsonModel {
    @SerializedName("user")
    public String userName;
    @SerializedName("password")
    public String password;
    @SerializedName("imeiDevice")
    public String imei;
    @SerializedName("idCompany")
    public String companyId;
    @SerializedName("brandDevice")
    public String deviceBrand;
    @SerializedName("modelDevice")
    public String deviceModel;
    @SerializedName("versionSODevice")
    public String versionSo;
    @SerializedName("isTotal")
    public String total;
}
