/*
 * Holds a server reply that Gson fills from JSON and Realm can store, keyed by code. Public
 * accessors forward to realmGet$/realmSet$ methods that read or write the public fields; a Realm
 * proxy can override those for managed objects. The constructor starts isSuccess at true.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zennera_smartretail_domain_models_RespuestaResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RespuestaResponse extends RealmObject implements Serializable,
        com_zennera_smartretail_domain_models_RespuestaResponseRealmProxyInterface {

    /**
     * code is the primary key, so only one stored RespuestaResponse can exist for each code value.
     */
    @PrimaryKey
    @SerializedName("code")
    public int code;
    @SerializedName("fechaLogin")
    public long fechaLogin;
    /**
     * Boxed, so it becomes null if the JSON sends isSuccess as null, while a reply without the key
     * keeps the true set in the constructor.
     */
    @SerializedName("isSuccess")
    public Boolean isSuccess;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public String status;
    /**
     * The field is strTipo but the JSON key is str_tipo, so renaming the field is harmless while
     * changing the SerializedName value breaks the mapping; str_lugar below uses one spelling for
     * both.
     */
    @SerializedName("str_tipo")
    public String strTipo;
    @SerializedName("str_lugar")
    public String str_lugar;

    /**
     * Context injection comes first, so on a Realm proxy the following realmSet$isSuccess goes
     * through an object already bound to its Realm. Gson builds objects with this no-argument
     * constructor, so a reply lacking isSuccess reads as successful.
     */
    public RespuestaResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isSuccess(true);
    }

    public int getCode() {
        return this.realmGet$code();
    }

    public void setCode(int code) {
        this.realmSet$code(code);
    }

    public long getFechaLogin() {
        return this.realmGet$fechaLogin();
    }

    public void setFechaLogin(long fechaLogin) {
        this.realmSet$fechaLogin(fechaLogin);
    }

    /**
     * Can return null (see the field), so a caller that unboxes the result throws on a reply that
     * sent isSuccess as null.
     */
    public Boolean getIsSuccess() {
        return this.realmGet$isSuccess();
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.realmSet$isSuccess(isSuccess);
    }

    public String getMessage() {
        return this.realmGet$message();
    }

    public void setMessage(String message) {
        this.realmSet$message(message);
    }

    public String getStatus() {
        return this.realmGet$status();
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public String getStrTipo() {
        return this.realmGet$strTipo();
    }

    public void setStrTipo(String strTipo) {
        this.realmSet$strTipo(strTipo);
    }

    public String getStr_lugar() {
        return this.realmGet$str_lugar();
    }

    public void setStr_lugar(String str_lugar) {
        this.realmSet$str_lugar(str_lugar);
    }

    /**
     * Plain field reads and writes for unmanaged objects; a Realm proxy overrides every pair from
     * here to the end to reach stored values.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public long realmGet$fechaLogin() {
        return fechaLogin;
    }

    @Override
    public void realmSet$fechaLogin(long fechaLogin) {
        this.fechaLogin = fechaLogin;
    }

    @Override
    public Boolean realmGet$isSuccess() {
        return isSuccess;
    }

    @Override
    public void realmSet$isSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$strTipo() {
        return strTipo;
    }

    @Override
    public void realmSet$strTipo(String strTipo) {
        this.strTipo = strTipo;
    }

    @Override
    public String realmGet$str_lugar() {
        return str_lugar;
    }

    @Override
    public void realmSet$str_lugar(String str_lugar) {
        this.str_lugar = str_lugar;
    }
}
