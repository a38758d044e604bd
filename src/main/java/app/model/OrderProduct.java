/*
 * Realm-stored, Gson-mapped line of an order. It holds the product id and key, the parent order's
 * key, a fractional quantity, a unit price, tax values, and a subtotal. The subtotal is set from
 * outside and is never computed here; Order.getTotalOrder sums it across lines. nombreProducto is
 * marked @Ignore, so it is carried only in memory and JSON, not in Realm. getCantidadStrProductos
 * is the only accessor that transforms a value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Tabla de los productos que se agregan al pedido.
 */

public class OrderProduct extends RealmObject implements Serializable {

    /**
     * Realm primary key, separate from pedidoPk; each line needs its own distinct idPk.
     */
    @PrimaryKey
    @SerializedName("idPk")
    public long idPk;
    @SerializedName("idProducto")
    public int idProducto;
    /**
     * The parent order's key is stored as a plain long; nothing in this class checks it against an
     * existing Order.
     */
    @SerializedName("pedidoPk")
    public long pedidoPk;
    /**
     * Quantity is a float, so fractional amounts are allowed; getCantidadStrProductos formats it
     * for display.
     */
    @SerializedName("cantidadProductos")
    public float cantidadProductos;
    @SerializedName("precio")
    public float precio;
    @SerializedName("iva")
    public float iva;
    @SerializedName("impuesto1")
    public double impuesto1;
    @SerializedName("impuesto2")
    public double impuesto2;
    @SerializedName("ieps")
    public int ieps;
    @SerializedName("clave")
    public String clave;
    /**
     * Stored as given: setPrecio and setCantidadProductos do not update it, so callers must call
     * setSubTotal whenever price or quantity changes.
     */
    @SerializedName("subTotal")
    public float subTotal;
    @SerializedName("isOtherPrice")
    public boolean isOtherPrice;

    @Ignore
    @SerializedName("nombreProducto")
    public String nombreProducto;

    public OrderProduct() {
    }

    public float getCantidadProductos() {
        return cantidadProductos;
    }
    // Cantidad como texto, sin el ".0" final de los valores enteros.
    public String getCantidadStrProductos() {
        // Float.toString of 3.0f gives "3.0", trimmed here to "3", while 2.5f stays "2.5". A large
        // value such as 1.0E7 is printed in exponent form and does not end in ".0", so it is left
        // as it is.
        String strValue = Float.toString(cantidadProductos);
        if (strValue.endsWith(".0")) {
            strValue = strValue.substring(0, strValue.length() - 2);
        }
        return strValue;
    }
    public String getClave() {
        return clave;
    }
    public long getIdPk() {
        return idPk;
    }
    public int getIdProducto() {
        return idProducto;
    }
    public int getIeps() {
        return ieps;
    }
    public double getImpuesto1() {
        return impuesto1;
    }
    public double getImpuesto2() {
        return impuesto2;
    }
    public float getIva() {
        return iva;
    }
    public String getNombreProducto() {
        return nombreProducto;
    }
    public long getPedidoPk() {
        return pedidoPk;
    }
    public float getPrecio() {
        return precio;
    }
    public float getSubTotal() {
        return subTotal;
    }
    public boolean isOtherPrice() {
        return isOtherPrice;
    }

    public void setCantidadProductos(float cantidadProductositas) {
        this.cantidadProductos = cantidadProductositas;
    }
    public void setClave(String clave) {
        this.clave = clave;
    }
    public void setIdPk(long idPk) {
        this.idPk = idPk;
    }
    public void setIdProducto(int idProducto) {
        this.idProducto = idProducto;
    }
    public void setIeps(int ieps) {
        this.ieps = ieps;
    }
    public void setImpuesto1(double impuesto1) {
        this.impuesto1 = impuesto1;
    }
    public void setImpuesto2(double impuesto2) {
        this.impuesto2 = impuesto2;
    }
    public void setIva(float iva) {
        this.iva = iva;
    }
    public void setNombreProducto(String nombreProducto) {
        this.nombreProducto = nombreProducto;
    }
    /**
     * The setter is named setOtherPrice, while the getter is isOtherPrice and the JSON key is
     * isOtherPrice.
     */
    public void setOtherPrice(boolean isOtherPrice) {
        this.isOtherPrice = isOtherPrice;
    }
    public void setPedidoPk(long pedidoPk) {
        this.pedidoPk = pedidoPk;
    }
    public void setPrecio(float precio) {
        this.precio = precio;
    }
    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
    }
}
