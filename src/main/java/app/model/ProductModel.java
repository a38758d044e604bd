/*
 * Holds one product record that Gson fills from JSON and Realm stores, keyed by idProducto. Each
 * public getter and setter forwards to a matching realmGet$/realmSet$ method, and those read or
 * write the public fields. A Realm proxy subclass can override each realmGet$/realmSet$ pair, so
 * reads and writes on a managed object reach the database instead of the plain fields. Two getters
 * substitute text for missing values, and getPriceList gathers the ten price tiers into one
 * ordered list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zennera_smartretail_domain_models_ProductModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductModel extends RealmObject implements Serializable,
        com_zennera_smartretail_domain_models_ProductModelRealmProxyInterface {

    /**
     * Boxed Boolean, so it is null when the JSON omits activo or sends null, and getActivo then
     * returns null; a caller that unboxes it in a condition throws NullPointerException.
     */
    @SerializedName("activo")
    public Boolean activo;
    @SerializedName("clave")
    public String clave;
    @SerializedName("codigoBarras")
    public String codigoBarras;
    @SerializedName("descripcion")
    public String descripcion;
    @SerializedName("existencia")
    public float existencia;
    @SerializedName("fechaActivo")
    public String fechaActivo;
    @SerializedName("fechaInactivo")
    public String fechaInactivo;
    @SerializedName("fechaSincro")
    public String fechaSincro;
    /**
     * Primary key: Realm allows at most one stored product with any given idProducto value.
     */
    @PrimaryKey
    @SerializedName("idProducto")
    public int idProducto;
    @SerializedName("ieps")
    public int ieps;
    /**
     * The JSON keys Impuesto1, Impuesto2 and VentaMax start with a capital letter while the fields
     * do not. Gson matches key names by exact case, so these three bind only through their
     * SerializedName values; changing the annotation text breaks parsing even if the field name
     * stays.
     */
    @SerializedName("Impuesto1")
    public double impuesto1;
    @SerializedName("Impuesto2")
    public double impuesto2;
    @SerializedName("iva")
    public float iva;
    @SerializedName("pendienteSurtir")
    public String pendienteSurtir;
    /**
     * The ten price tiers precio1 to precio10 are separate fields, not a collection. getPriceList
     * therefore names each one explicitly, so a new tier needs a field, its realm pair, its
     * accessors and a line there.
     */
    @SerializedName("precio1")
    public float precio1;
    @SerializedName("precio2")
    public float precio2;
    @SerializedName("precio3")
    public float precio3;
    @SerializedName("precio4")
    public float precio4;
    @SerializedName("precio5")
    public float precio5;
    @SerializedName("precio6")
    public float precio6;
    @SerializedName("precio7")
    public float precio7;
    @SerializedName("precio8")
    public float precio8;
    @SerializedName("precio9")
    public float precio9;
    @SerializedName("precio10")
    public float precio10;
    @SerializedName("tmpExistencia")
    public float tmpExistencia;
    @SerializedName("unidad")
    public String unidad;
    @SerializedName("VentaMax")
    public float ventaMax;

    /**
     * Only a Realm proxy subclass passes the instanceof check; for it, injecting the object
     * context here binds it before any field is touched. A plain new ProductModel() skips this and
     * stays unmanaged, so its realm accessors simply use the fields.
     */
    public ProductModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$/realmSet$ rather than touching the field, because on a
     * managed proxy only those overrides reach the stored values; reading the public field
     * directly on such an object would see the plain Java field instead.
     */
    public Boolean getActivo() {
        return this.realmGet$activo();
    }

    public void setActivo(Boolean activo) {
        this.realmSet$activo(activo);
    }

    /**
     * Returned exactly as stored, possibly null; only getDescripcion and getUnidad substitute a
     * value for missing text.
     */
    public String getClave() {
        return this.realmGet$clave();
    }

    public void setClave(String clave) {
        this.realmSet$clave(clave);
    }

    public String getCodigoBarras() {
        return this.realmGet$codigoBarras();
    }

    public void setCodigoBarras(String codigoBarras) {
        this.realmSet$codigoBarras(codigoBarras);
    }

    /**
     * Returns N/A when the stored description is null or empty, so this getter never returns null.
     * For example null gives N/A, "" gives N/A, but " " comes back as " " because whitespace is
     * not empty. The stored value itself is unchanged, so realmGet$descripcion can still return
     * null or empty.
     */
    public String getDescripcion() {
        return (this.realmGet$descripcion()==null ||this.realmGet$descripcion().isEmpty())?"N/A":this.realmGet$descripcion();
    }

    public void setDescripcion(String descripcion) {
        this.realmSet$descripcion(descripcion);
    }

    public float getExistencia() {
        return this.realmGet$existencia();
    }

    public void setExistencia(float existencia) {
        this.realmSet$existencia(existencia);
    }

    public String getFechaActivo() {
        return this.realmGet$fechaActivo();
    }

    public void setFechaActivo(String fechaActivo) {
        this.realmSet$fechaActivo(fechaActivo);
    }

    public String getFechaInactivo() {
        return this.realmGet$fechaInactivo();
    }

    public void setFechaInactivo(String fechaInactivo) {
        this.realmSet$fechaInactivo(fechaInactivo);
    }

    public String getFechaSincro() {
        return this.realmGet$fechaSincro();
    }

    public void setFechaSincro(String fechaSincro) {
        this.realmSet$fechaSincro(fechaSincro);
    }

    public int getIdProducto() {
        return this.realmGet$idProducto();
    }

    public void setIdProducto(int idProducto) {
        this.realmSet$idProducto(idProducto);
    }

    public int getIeps() {
        return this.realmGet$ieps();
    }

    public void setIeps(int ieps) {
        this.realmSet$ieps(ieps);
    }

    public double getImpuesto1() {
        return this.realmGet$impuesto1();
    }

    public void setImpuesto1(double impuesto1) {
        this.realmSet$impuesto1(impuesto1);
    }

    public double getImpuesto2() {
        return this.realmGet$impuesto2();
    }

    public void setImpuesto2(double impuesto2) {
        this.realmSet$impuesto2(impuesto2);
    }

    public float getIva() {
        return this.realmGet$iva();
    }

    public void setIva(float iva) {
        this.realmSet$iva(iva);
    }

    public String getPendienteSurtir() {
        return this.realmGet$pendienteSurtir();
    }

    public void setPendienteSurtir(String pendienteSurtir) {
        this.realmSet$pendienteSurtir(pendienteSurtir);
    }

    public float getPrecio1() {
        return this.realmGet$precio1();
    }

    public void setPrecio1(float precio1) {
        this.realmSet$precio1(precio1);
    }

    public float getPrecio2() {
        return this.realmGet$precio2();
    }

    public void setPrecio2(float precio2) {
        this.realmSet$precio2(precio2);
    }

    public float getPrecio3() {
        return this.realmGet$precio3();
    }

    public void setPrecio3(float precio3) {
        this.realmSet$precio3(precio3);
    }
    /**
     * Builds a new list on each call with the ten tiers in fixed order, so index 0 is precio1 and
     * index 9 is precio10, each float boxed to Float. Editing the returned list does not change
     * the product. A tier never set reads as 0.0, because float fields default to zero.
     */
    public List<Float> getPriceList() {
        List<Float> priceList = new ArrayList<>();

        priceList.add(this.realmGet$precio1());
        priceList.add(this.realmGet$precio2());
        priceList.add(this.realmGet$precio3());
        priceList.add(this.realmGet$precio4());
        priceList.add(this.realmGet$precio5());
        priceList.add(this.realmGet$precio6());
        priceList.add(this.realmGet$precio7());
        priceList.add(this.realmGet$precio8());
        priceList.add(this.realmGet$precio9());
        priceList.add(this.realmGet$precio10());

        return priceList;
    }
    public float getPrecio4() {
        return this.realmGet$precio4();
    }

    public void setPrecio4(float precio4) {
        this.realmSet$precio4(precio4);
    }

    public float getPrecio5() {
        return this.realmGet$precio5();
    }

    public void setPrecio5(float precio5) {
        this.realmSet$precio5(precio5);
    }

    public float getPrecio6() {
        return this.realmGet$precio6();
    }

    public void setPrecio6(float precio6) {
        this.realmSet$precio6(precio6);
    }

    public float getPrecio7() {
        return this.realmGet$precio7();
    }

    public void setPrecio7(float precio7) {
        this.realmSet$precio7(precio7);
    }

    public float getPrecio8() {
        return this.realmGet$precio8();
    }

    public void setPrecio8(float precio8) {
        this.realmSet$precio8(precio8);
    }

    public float getPrecio9() {
        return this.realmGet$precio9();
    }

    public void setPrecio9(float precio9) {
        this.realmSet$precio9(precio9);
    }

    public float getPrecio10() {
        return this.realmGet$precio10();
    }

    public void setPrecio10(float precio10) {
        this.realmSet$precio10(precio10);
    }

    public float getTmpExistencia() {
        return this.realmGet$tmpExistencia();
    }

    public void setTmpExistencia(float tmpExistencia) {
        this.realmSet$tmpExistencia(tmpExistencia);
    }

    /**
     * Turns a null unit into an empty string. Unlike getDescripcion, it passes an empty stored
     * value through as empty and never yields N/A.
     */
    public String getUnidad() {
        return (this.realmGet$unidad()==null)?"":this.realmGet$unidad();
    }

    public void setUnidad(String unidad) {
        this.realmSet$unidad(unidad);
    }

    public float getVentaMax() {
        return this.realmGet$ventaMax();
    }

    public void setVentaMax(float ventaMax) {
        this.realmSet$ventaMax(ventaMax);
    }

    /**
     * These bodies only read or write the field and are what an unmanaged object uses; a Realm
     * proxy overrides each pair in this block so that a managed object reads and writes its stored
     * values instead.
     */
    @Override
    public Boolean realmGet$activo() {
        return activo;
    }

    @Override
    public void realmSet$activo(Boolean activo) {
        this.activo = activo;
    }

    @Override
    public String realmGet$clave() {
        return clave;
    }

    @Override
    public void realmSet$clave(String clave) {
        this.clave = clave;
    }

    @Override
    public String realmGet$codigoBarras() {
        return codigoBarras;
    }

    @Override
    public void realmSet$codigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    @Override
    public String realmGet$descripcion() {
        return descripcion;
    }

    @Override
    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public float realmGet$existencia() {
        return existencia;
    }

    @Override
    public void realmSet$existencia(float existencia) {
        this.existencia = existencia;
    }

    @Override
    public String realmGet$fechaActivo() {
        return fechaActivo;
    }

    @Override
    public void realmSet$fechaActivo(String fechaActivo) {
        this.fechaActivo = fechaActivo;
    }

    @Override
    public String realmGet$fechaInactivo() {
        return fechaInactivo;
    }

    @Override
    public void realmSet$fechaInactivo(String fechaInactivo) {
        this.fechaInactivo = fechaInactivo;
    }

    @Override
    public String realmGet$fechaSincro() {
        return fechaSincro;
    }

    @Override
    public void realmSet$fechaSincro(String fechaSincro) {
        this.fechaSincro = fechaSincro;
    }

    @Override
    public int realmGet$idProducto() {
        return idProducto;
    }

    @Override
    public void realmSet$idProducto(int idProducto) {
        this.idProducto = idProducto;
    }

    @Override
    public int realmGet$ieps() {
        return ieps;
    }

    @Override
    public void realmSet$ieps(int ieps) {
        this.ieps = ieps;
    }

    @Override
    public double realmGet$impuesto1() {
        return impuesto1;
    }

    @Override
    public void realmSet$impuesto1(double impuesto1) {
        this.impuesto1 = impuesto1;
    }

    @Override
    public double realmGet$impuesto2() {
        return impuesto2;
    }

    @Override
    public void realmSet$impuesto2(double impuesto2) {
        this.impuesto2 = impuesto2;
    }

    @Override
    public float realmGet$iva() {
        return iva;
    }

    @Override
    public void realmSet$iva(float iva) {
        this.iva = iva;
    }

    @Override
    public String realmGet$pendienteSurtir() {
        return pendienteSurtir;
    }

    @Override
    public void realmSet$pendienteSurtir(String pendienteSurtir) {
        this.pendienteSurtir = pendienteSurtir;
    }

    /**
     * getPriceList calls the ten precio readers in this run directly, so it skips getPrecio1 to
     * getPrecio10; any logic added to those getters would not show up in the list.
     */
    @Override
    public float realmGet$precio1() {
        return precio1;
    }

    @Override
    public void realmSet$precio1(float precio1) {
        this.precio1 = precio1;
    }

    @Override
    public float realmGet$precio2() {
        return precio2;
    }

    @Override
    public void realmSet$precio2(float precio2) {
        this.precio2 = precio2;
    }

    @Override
    public float realmGet$precio3() {
        return precio3;
    }

    @Override
    public void realmSet$precio3(float precio3) {
        this.precio3 = precio3;
    }

    @Override
    public float realmGet$precio4() {
        return precio4;
    }

    @Override
    public void realmSet$precio4(float precio4) {
        this.precio4 = precio4;
    }

    @Override
    public float realmGet$precio5() {
        return precio5;
    }

    @Override
    public void realmSet$precio5(float precio5) {
        this.precio5 = precio5;
    }

    @Override
    public float realmGet$precio6() {
        return precio6;
    }

    @Override
    public void realmSet$precio6(float precio6) {
        this.precio6 = precio6;
    }

    @Override
    public float realmGet$precio7() {
        return precio7;
    }

    @Override
    public void realmSet$precio7(float precio7) {
        this.precio7 = precio7;
    }

    @Override
    public float realmGet$precio8() {
        return precio8;
    }

    @Override
    public void realmSet$precio8(float precio8) {
        this.precio8 = precio8;
    }

    @Override
    public float realmGet$precio9() {
        return precio9;
    }

    @Override
    public void realmSet$precio9(float precio9) {
        this.precio9 = precio9;
    }

    @Override
    public float realmGet$precio10() {
        return precio10;
    }

    @Override
    public void realmSet$precio10(float precio10) {
        this.precio10 = precio10;
    }

    @Override
    public float realmGet$tmpExistencia() {
        return tmpExistencia;
    }

    @Override
    public void realmSet$tmpExistencia(float tmpExistencia) {
        this.tmpExistencia = tmpExistencia;
    }

    @Override
    public String realmGet$unidad() {
        return unidad;
    }

    @Override
    public void realmSet$unidad(String unidad) {
        this.unidad = unidad;
    }

    /**
     * Each persisted field, from activo down to ventaMax here, has exactly one realmGet$/realmSet$
     * pair in this block, named after the field.
     */
    @Override
    public float realmGet$ventaMax() {
        return ventaMax;
    }

    @Override
    public void realmSet$ventaMax(float ventaMax) {
        this.ventaMax = ventaMax;
    }
}
