/*
 * Customer record stored by Realm under idCliente and mapped by Gson from JSON, holding credit
 * terms, contact and address details and a balance. Plain getters and setters expose each field.
 * Only getNombre and getDireccion replace null with an empty string, so they can be shown without
 * checks. The other String getters and all Boolean getters can return null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Client extends RealmObject implements Serializable {
    @PrimaryKey
    @SerializedName("idCliente")
    public int idCliente;

    @SerializedName("clave")public String clave;
    @SerializedName("nombre")public String nombre;
    /**
     * Boxed Booleans such as this one stay null when the JSON omits their key, so unboxing their
     * getters into boolean would throw NullPointerException.
     */
    @SerializedName("excederCredito")public Boolean excederCredito;
    @SerializedName("negociar")public Boolean negociar;
    /**
     * Primitive numeric fields fall back to 0 when the JSON lacks their key, so a missing value
     * and a real zero look the same.
     */
    @SerializedName("diasCredito")public int diasCredito;
    @SerializedName("credito")public float credito;
    @SerializedName("tieneCredito")public Boolean tieneCredito;
    @SerializedName("usuario")public int usuario;
    @SerializedName("grupo")public String grupo;
    @SerializedName("vigente")public Boolean vigente;
    /**
     * Kept as the raw String from the payload; nothing here parses or checks its format.
     */
    @SerializedName("fechaSincro") public String fechaSincro;
    @SerializedName("precio") public int precio;
    /**
     * The JSON key is the capitalised "Saldo", unlike every other key here, so a payload that uses
     * lowercase saldo leaves this field at 0.
     */
    @SerializedName("Saldo") public float saldo;
    @SerializedName("ubicacion") public String ubicacion;
    @SerializedName("municipio") public String municipio;
    @SerializedName("estado") public String estado;
    @SerializedName("codigoPostal") public String codigoPostal;
    @SerializedName("direccion") public String direccion;
    @SerializedName("correo") public String correo;
    @SerializedName("telefono") public String telefono;
    @SerializedName("rfc") public String rfc;


    /**
     * Realm requires a public no-argument constructor on model classes.
     */
    public Client() {
    }

    public String getClave() {
        return clave;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public String getCorreo() {
        return correo;
    }

    public float getCredito() {
        return credito;
    }

    public int getDiasCredito() {
        return diasCredito;
    }

    public String getDireccion() {
        // Null becomes an empty string; the stored field itself stays null.
        if(direccion==null){
            return "";
        }
        return direccion;
    }

    public String getEstado() {
        return estado;
    }

    public Boolean getExcederCredito() {
        return excederCredito;
    }

    public String getFechaSincro() {
        return fechaSincro;
    }

    public String getGrupo() {
        return grupo;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public String getMunicipio() {
        return municipio;
    }

    public Boolean getNegociar() {
        return negociar;
    }

    public String getNombre() {
        // Same null-to-empty rule as getDireccion, applied only on read.
        if(nombre==null){
            return "";
        }
        return nombre;
    }

    public int getPrecio() {
        return precio;
    }

    public String getRfc() {
        return rfc;
    }

    public float getSaldo() {
        return saldo;
    }

    public String getTelefono() {
        return telefono;
    }

    public Boolean getTieneCredito() {
        return tieneCredito;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public int getUsuario() {
        return usuario;
    }

    public Boolean getVigente() {
        return vigente;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setCredito(float credito) {
        this.credito = credito;
    }

    public void setDiasCredito(int diasCredito) {
        this.diasCredito = diasCredito;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setExcederCredito(Boolean excederCredito) {
        this.excederCredito = excederCredito;
    }

    public void setFechaSincro(String fechaSincro) {
        this.fechaSincro = fechaSincro;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public void setNegociar(Boolean negociar) {
        this.negociar = negociar;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrecio(int precio) {
        this.precio = precio;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setSaldo(float saldo) {
        this.saldo = saldo;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setTieneCredito(Boolean tieneCredito) {
        this.tieneCredito = tieneCredito;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setVigente(Boolean vigente) {
        this.vigente = vigente;
    }
}
