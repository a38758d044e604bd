/*
 * Gson-mapped payment data: a PaymentList holds Payment entries under "pagos". Each entry ties a
 * payment id to an invoice and a client, with the amount paid and the pending balance, and lists
 * its PaymentDetail entries under "pago_por_factura". Fields are public with plain setters, and no
 * method validates or derives any value.
 */
package app.sales.model;

import app.model.JsonModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentList extends JsonModel {

    @SerializedName("pagos")
    public List<Payment> payments;

    public static class Payment extends JsonModel {

        /**
         * A long here and also in PaymentDetail, but read from different keys, "pago_id_pago" and
         * "id_pago"; nothing in this class links the two values.
         */
        @SerializedName("pago_id_pago")
        public long paymentId;
        @SerializedName("factura_id_factura")
        public int invoiceId;
        @SerializedName("factura_cliente_id_cliente")
        public int clientId;
        @SerializedName("mn_abono")
        public float amountPaid;
        /**
         * Set separately from amountPaid; this class never subtracts one from the other.
         */
        @SerializedName("mn_saldo_pendiente")
        public float pendingBalance;
        @SerializedName("pago_por_factura")
        public List<PaymentDetail> paymentDetails;

        public static class PaymentDetail extends JsonModel {

            @SerializedName("id_pago")
            public long paymentId;
            @SerializedName("mn_importe")
            public float amount;
            /**
             * Kept as a raw string, with no parsing here.
             */
            @SerializedName("dt_pago")
            public String date;

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPaymentId(long paymentId) {
                this.paymentId = paymentId;
            }
        }

        public void setAmountPaid(float amountPaid) {
            this.amountPaid = amountPaid;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
            this.paymentDetails = paymentDetails;
        }

        public void setPaymentId(long paymentId) {
            this.paymentId = paymentId;
        }

        public void setPendingBalance(float pendingBalance) {
            this.pendingBalance = pendingBalance;
        }
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }
}
