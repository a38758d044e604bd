/*
 * Invoice record stored by Realm under idFactura and filled from JSON by Gson. Paid amounts come
 * from two places: the abonado field and abonosList, which @Ignore keeps out of Realm.
 * getAbonosList merges both into a fresh list. getSaldo and getSaldoFinal total that list whenever
 * abonosList is non-null, and otherwise return the stored saldo, so setAbonosList is what turns
 * the computed path on.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bill extends RealmObject implements Serializable {
    @PrimaryKey
    @SerializedName("idFactura")
    public int idFactura;

    @SerializedName("fechaAlta") public String fechaAlta;
    @SerializedName("fechaVencimiento")public String fechaVencimiento;
    @SerializedName("fechaEmision") public String fechaEmision;
    @SerializedName("pagado")public Boolean pagado;

    @SerializedName("fechaSincro") public String fechaSincro;
    @SerializedName("total") public float total;
    @SerializedName("saldo") public float saldo;
    @SerializedName("abonado") public float abonado;

    @SerializedName("cliente")public int cliente;
    @SerializedName("folio") public String folio;

    @SerializedName("abonosList")
    @Ignore
    public
    RealmList<BillPayment> abonosList;


    public Bill() {
    }

    public float getAbonado() {
        return abonado;
    }

    /**
     * Returns a new list on each call. When abonado is above zero it first adds a made-up
     * BillPayment with fechaAbono 0, this invoice's id and that amount, then appends every
     * abonosList entry. abonado 50 with two listed payments gives three entries; abonado 0 gives
     * only the listed ones.
     */
    public List<BillPayment> getAbonosList() {
        List<BillPayment> paymentList = new ArrayList<>();
        if(this.abonado>0){
            BillPayment bp = new BillPayment();
            bp.setFechaAbono(0);
            bp.setIdFactura(idFactura);
            bp.setAbonado(abonado);
            paymentList.add(bp);
        }
        if(abonosList!=null){
            for(int i=0;i<abonosList.size();i++){
                paymentList.add(abonosList.get(i));
            }
        }

        return paymentList;
    }

    public int getCliente() {
        return cliente;
    }

    public String getFechaAlta() {
        return fechaAlta;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public String getFechaSincro() {
        return fechaSincro;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getFolio() {
        return folio;
    }

    public int getIdFactura() {
        return idFactura;
    }

    public Boolean getPagado() {
        return pagado;
    }

    /**
     * Sums the merged list, so abonado counts alongside the listed payments: abonado 50 plus
     * payments of 20 and 30 returns 100.
     */
    public float getSaldo() {
        if(abonosList!=null) {
            float p =0f;
            for(int i =0;i<getAbonosList().size();i++){
                p += getAbonosList().get(i).getAbonado();
            }
            return p;
        }else{
            return saldo;
        }
    }

    public float getTotal() {
        return total;
    }

    /**
     * Subtracts the same sum from total: total 300 with abonado 50 and payments of 20 and 30
     * returns 200. With abonosList null it returns saldo unchanged, not total minus abonado.
     */
    public float getSaldoFinal() {
        if(abonosList!=null) {
            float p =0f;
            for(int i =0;i<getAbonosList().size();i++){
                p += getAbonosList().get(i).getAbonado();
            }
            return getTotal()-p;
        }else{
            return saldo;
        }
    }

    public void setAbonado(float abonado) {
        this.abonado = abonado;
    }

    public void setCliente(int cliente) {
        this.cliente = cliente;
    }

    public void setFechaAlta(String fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setFechaSincro(String fechaSincro) {
        this.fechaSincro = fechaSincro;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public void setIdFactura(int idFactura) {
        this.idFactura = idFactura;
    }

    public void setPagado(Boolean pagado) {
        this.pagado = pagado;
    }

    public void setSaldo(float saldo) {
        this.saldo = saldo;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Copies the entries into a new RealmList. A null argument throws NullPointerException, while
     * an empty one still makes abonosList non-null and moves the balance getters off saldo.
     */
    public void setAbonosList(List<BillPayment> payments){
        RealmList<BillPayment> abonoRList = new RealmList<>();
        for (int i=0;i<payments.size();i++){
            abonoRList.add(payments.get(i));
        }
        this.abonosList = abonoRList;
    }
}
