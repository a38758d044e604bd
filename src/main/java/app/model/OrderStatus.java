/*
 * Realm-stored, Gson-mapped pair of a message and an integer sync flag, read from the JSON keys
 * mensaje and isSyncro. It has no primary key, and its accessors only pass the two fields through.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class OrderStatus extends RealmObject implements Serializable {

    @SerializedName("mensaje")
    public String mensaje;
    @SerializedName("isSyncro")
    public int isSyncro;

    public OrderStatus() {
    }

    public String getMensaje() {
        return mensaje;
    }
    public int getSyncro() {
        return isSyncro;
    }
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
    public void setSyncro(int syncro) {
        isSyncro = syncro;
    }
}
