/*
 * Realm-stored, Gson-mapped order header. It holds the client id, the list of OrderProduct lines,
 * open, saved and quote flags, long timestamps, and a sync result code and message. nameClient is
 * marked @Ignore, so it travels only in memory and JSON and is never written to Realm. The
 * constructor creates the product list so that addProducto and setProductos work on a new
 * instance. getTotalOrder adds up the subtotals already stored on each line.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import com.zennera.smartretail.ui.utils.DateUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tabla de los encabezados de los pedidos y datos extra.
 */

public class Order extends RealmObject implements Serializable {

    /**
     * Realm primary key; each stored order needs a distinct idPk.
     */
    @PrimaryKey
    @SerializedName("idPk")
    public long idPk;
    @SerializedName("idCliente")
    public int idCliente;
    @SerializedName("productos")
    public RealmList<OrderProduct> productos;
    /**
     * Sync outcome as reported under the keys b_sincro and str_mensaje: an integer code and its
     * text.
     */
    @SerializedName("b_sincro")
    public int syncIsSincro;
    @SerializedName("str_mensaje")
    public String syncMesaje;
    /**
     * Dates are kept as long values; getFechaRegistroStr turns the registration date into text
     * through DateUtil.
     */
    @SerializedName("fechaAbierta")
    public long fechaAbierta;
    @SerializedName("abierta")
    public boolean abierta;
    @SerializedName("guardado")
    public boolean guardado;
    @SerializedName("cotizar")
    public boolean cotizar;
    @SerializedName("fechaCerrada")
    public long fechaCerrada;
    @SerializedName("fechaRegistro")
    public long fechaRegistro;
    @SerializedName("observaciones")
    public String observaciones;

    // No se guarda en Realm.
    @Ignore
    @SerializedName("nameClient")
    public String nameClient;


    /**
     * Starting with an empty RealmList keeps productos non-null for addProducto, setProductos and
     * getTotalOrder on a freshly built order.
     */
    public Order() {
        productos = new RealmList<>();
    }
    /**
     * Appends with no duplicate check, so adding the same line twice counts it twice in
     * getTotalOrder.
     */
    public void addProducto(OrderProduct orderProduct){
        productos.add(orderProduct);
    }

    public long getFechaAbierta() {
        return fechaAbierta;
    }
    public long getFechaCerrada() {
        return fechaCerrada;
    }
    public long getFechaRegistro() {
        return fechaRegistro;
    }
    public String getFechaRegistroStr() {
        return DateUtil.formatDateTime(fechaRegistro);
    }
    public int getIdCliente() {
        return idCliente;
    }
    public long getIdPk() {
        return idPk;
    }
    public boolean isAbierta() {
        return abierta;
    }
    public boolean isCotizar() {
        return cotizar;
    }
    public boolean isGuardado() {
        return guardado;
    }
    public String getNameClient() {
        return nameClient;
    }
    public String getObservaciones() {
        return observaciones;
    }
    /**
     * When productos is null, a detached empty ArrayList is returned, and anything added to it
     * never reaches the order. Otherwise the live list is returned, so changes made through it
     * change the order.
     */
    public List<OrderProduct> getProductos() {
        return productos == null ? new ArrayList<OrderProduct>() : productos;
    }
    public int getSyncIsSincro() {
        return syncIsSincro;
    }
    public String getSyncMesaje() {
        return syncMesaje;
    }
    /**
     * Sums each line's stored subtotal rather than recomputing price times quantity; subtotals
     * 10.5 and 4.5 give 15.0. An empty list gives 0. Unlike getProductos, it reads productos
     * directly.
     */
    public float getTotalOrder() {
        float total = 0f;
        for(int i = 0 ; i < productos.size(); i++) {
            total += productos.get(i).getSubTotal();
        }
        return total;
    }

    public void setFechaAbierta(long fechaAbierta) {
        this.fechaAbierta = fechaAbierta;
    }
    public void setFechaCerrada(long fechaCerrada) {
        this.fechaCerrada = fechaCerrada;
    }
    public void setFechaRegistro(long fechaRegistro) {  this.fechaRegistro = fechaRegistro; }
    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }
    public void setIdPk(long idPk) {
        this.idPk = idPk;
    }
    public void setIsAbierta(boolean isAbierta) {
        this.abierta = isAbierta;
    }
    public void setIsCotizar(boolean cotizar) {
        this.cotizar = cotizar;
    }
    public void setIsGuardado(boolean guardado) {
        this.guardado = guardado;
    }
    public void setNameClient(String nameClient) {
        this.nameClient = nameClient;
    }
    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }
    /**
     * Copies the given lines into the existing RealmList instead of replacing it, so later changes
     * to the argument list do not touch the order.
     */
    public void setProductos(List<OrderProduct> productos) {
        this.productos.clear();
        this.productos.addAll(productos);
    }
    public void setSyncIsSincro(int syncIsSincro) {
        this.syncIsSincro = syncIsSincro;
    }
    public void setSyncMesaje(String syncMesaje) {
        this.syncMesaje = syncMesaje;
    }
}
