/*
 * Maps a reply that lists order results: each entry under "pedidos" carries a folio, an int sync
 * flag and a message, all read through plain getters.
 */
package app.api.response;

import app.model.JsonModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersResponse extends JsonModel {

    @SerializedName("pedidos")
    public List<OrderStatus> orders;

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * OrdersResponse.
     */
    public class OrderStatus extends JsonModel {

        @SerializedName("str_folio")
        public String folio;
        @SerializedName("b_sincro")
        public int syncFlag;
        @SerializedName("str_mensaje")
        public String message;

        public String getFolio() {
            return folio;
        }

        public String getMessage() {
            return message;
        }

        public int getSyncFlag() {
            return syncFlag;
        }
    }

    public List<OrderStatus> getOrders() {
        return orders;
    }
}
