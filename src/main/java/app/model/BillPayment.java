/*
 * A single payment against an invoice, stored by Realm under the long id and mapped by Gson from
 * JSON keys matching the field names. idFactura links it to a Bill. Bill.getAbonosList also builds
 * one of these in memory, with fechaAbono 0 and id left at 0, to stand for the bill's abonado
 * amount.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class BillPayment  extends RealmObject implements Serializable {
    @PrimaryKey
    @SerializedName("id")
    public long id;
    @SerializedName("idFactura")public int idFactura;
    @SerializedName("cliente")public int cliente;
    @SerializedName("abonado")public float abonado;
    @SerializedName("fechaAbono")public long fechaAbono;

    public BillPayment() {
    }

    public float getAbonado() {
        return abonado;
    }

    public int getCliente() {
        return cliente;
    }

    public long getFechaAbono() {
        return fechaAbono;
    }

    public long getId() {
        return id;
    }

    public int getIdFactura() {
        return idFactura;
    }

    public void setAbonado(float abonado) {
        this.abonado = abonado;
    }

    public void setCliente(int cliente) {
        this.cliente = cliente;
    }

    public void setFechaAbono(long fechaAbono) {
        this.fechaAbono = fechaAbono;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdFactura(int idFactura) {
        this.idFactura = idFactura;
    }
}
