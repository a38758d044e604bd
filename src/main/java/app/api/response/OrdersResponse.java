package app.api.response;

import app.model.JsonModel;

import d.d.c.t.c_2;

import java.util.List;

public class OrdersResponse extends JsonModel {

    @c_2("pedidos")
    public List<OrderStatus> orders;

    /**
     * This is a non-static inner class. Each instance holds a reference to its enclosing
     * OrdersResponse and cannot be created without one.
     */
    public class OrderStatus extends JsonModel {

        @c_2("str_folio")
        public String folio;
        /**
         * The sync flag is an int, not a boolean.
         */
        @c_2("b_sincro")
        public int syncFlag;
        @c_2("str_mensaje")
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
