/*
 * Realm-stored, Gson-mapped record of a company: identity, address, contact and tax data, plus
 * integer pricing settings. The fields are public and also reached through getters and setters
 * that pass them through unchanged, except two. getNombre returns a reformatted copy of the stored
 * name and never changes the field itself. getPositionsPrices gathers the four numbered prices
 * into one ordered list. Instances are Serializable, so they can also be handed around as plain
 * Java objects.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Modelo de datos de la compañía.
 */

public class Company extends RealmObject implements Serializable{

    /**
     * Realm primary key: each stored Company needs a distinct id, which the JSON supplies under
     * the same key.
     */
    @PrimaryKey
    @SerializedName("id")
    public String id;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("direccion")
    public String direccion;
    @SerializedName("municipio")
    public String municipio;
    @SerializedName("estado")
    public String estado;
    @SerializedName("codigoPostal")
    public String codigoPostal;
    @SerializedName("telefono")
    public String telefono;
    @SerializedName("alta")
    public String alta;
    @SerializedName("actualizacion")
    public String actualizacion;
    @SerializedName("horasCotizacion")
    public int horasCotizacion;
    @SerializedName("str_regimen")
    public String str_regimen;
    @SerializedName("rfc")
    public String rfc;
    @SerializedName("correoEmpresa")
    public String correoEmpresa;
    @SerializedName("precioMinimo")
    public int precioMinimo;

    /**
     * These four prices are read back in this order by getPositionsPrices, where precio1 becomes
     * index 0 and precio4 becomes index 3.
     */
    @SerializedName("precio1")
    public int precio1;
    @SerializedName("precio2")
    public int precio2;
    @SerializedName("precio3")
    public int precio3;
    @SerializedName("precio4")
    public int precio4;

    public String getActualizacion() {
        return actualizacion;
    }
    public String getAlta() {
        return alta;
    }
    public String getCodigoPostal() {
        return codigoPostal;
    }
    public String getCorreoEmpresa() {
        return correoEmpresa;
    }
    public String getDireccion() {
        return direccion;
    }
    public String getEstado() {
        return estado;
    }
    public int getHorasCotizacion() {
        return horasCotizacion;
    }
    public String getId() {
        return id;
    }
    public String getMunicipio() {
        return municipio;
    }
    // Devuelve el nombre con la primera letra de cada palabra en mayúscula.
    public String getNombre() {
        // A null name gives an empty string instead of null, so callers can display or concatenate
        // the result without a null check.
        if (nombre == null) {
            return "";
        }
        // Lowercasing first leaves only the initial letter of each word capitalized, so "ACME  del
        // NORTE" becomes "Acme Del Norte".
        String name = nombre.toLowerCase();
        try {
            String nw = "";
            // The split is on single spaces only, so a doubled space yields an empty piece, which
            // the isEmpty check drops; runs of spaces therefore collapse to one.
            for (String str : name.split(" ")) {
                str = str.trim();
                if (!str.isEmpty()) {
                    // Character.toUpperCase returns a char, and adding it to a String
                    // concatenates. Every kept word is followed by a space, including the last
                    // one.
                    nw += Character.toUpperCase(str.charAt(0)) + str.substring(1) + " ";
                }
            }
            // If anything in the loop throws, this assignment is skipped and the name stays
            // lowercased but uncapitalized.
            name = nw;
        } catch (Exception ex) {
        }
        // Trimming removes the space appended after the final word.
        return name.trim();
    }
    public String getTelefono() {
        return telefono;
    }
    public int getPrecio2() {
        return precio2;
    }
    public int getPrecio3() {
        return precio3;
    }
    public int getPrecio4() {
        return precio4;
    }
    /**
     * A new list is built on each call, so changing it does not change the company's prices.
     */
    public List<Integer> getPositionsPrices() {
        List<Integer> positions = new ArrayList<>();
        positions.add(precio1);
        positions.add(getPrecio2());
        positions.add(getPrecio3());
        positions.add(getPrecio4());
        return positions;
    }
    public int getPrecioMinimo() {
        return precioMinimo;
    }
    public String getRfc() {
        return rfc;
    }
    public String getStr_regimen() {
        return str_regimen;
    }

    public void setActualizacion(String actualizacion) {
        this.actualizacion = actualizacion;
    }
    public void setAlta(String alta) {
        this.alta = alta;
    }
    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }
    public void setCorreoEmpresa(String correoEmpresa) {
        this.correoEmpresa = correoEmpresa;
    }
    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }
    public void setEstado(String estado) {
        this.estado = estado;
    }
    public void setHorasCotizacion(int horasCotizacion) {
        this.horasCotizacion = horasCotizacion;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public void setPrecio2(int precio2) {
        this.precio2 = precio2;
    }
    public void setPrecio3(int precio3) {
        this.precio3 = precio3;
    }
    public void setPrecio4(int precio4) {
        this.precio4 = precio4;
    }
    public void setPrecioMinimo(int precioMinimo) {
        this.precioMinimo = precioMinimo;
    }
    public void setRfc(String rfc) {
        this.rfc = rfc;
    }
    public void setStr_regimen(String str_regimen) {
        this.str_regimen = str_regimen;
    }
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
