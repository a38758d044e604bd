// Stand-in for the accessor interface Realm generates for schema class "RespuestaResponse" (Realm's native engine cannot run on the JVM).
package io.realm;

/** The realmGet$/realmSet$ accessors of app.model.RespuestaResponse, one pair per stored field. */
public interface com_zennera_smartretail_domain_models_RespuestaResponseRealmProxyInterface {
    int realmGet$code();
    void realmSet$code(int code);
    long realmGet$fechaLogin();
    void realmSet$fechaLogin(long fechaLogin);
    Boolean realmGet$isSuccess();
    void realmSet$isSuccess(Boolean isSuccess);
    String realmGet$message();
    void realmSet$message(String message);
    String realmGet$status();
    void realmSet$status(String status);
    String realmGet$strTipo();
    void realmSet$strTipo(String strTipo);
    String realmGet$str_lugar();
    void realmSet$str_lugar(String str_lugar);
}
