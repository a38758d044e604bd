package app.sales.model;

import app.model.JsonModel;

import d.d.c.t.c_2;

import java.util.List;

/**
 * Wrapper for a list of orders. As in the other models, setters assign without validation, and
 * nulls pass through.
 */
public class OrderList extends JsonModel {

    @c_2("pedido")
    public List<Order> orders;

    public static class Order extends JsonModel {

        /**
         * The folio is a String. It is the same field that order status responses report back.
         */
        @c_2("str_folio")
        public String folio;
        @c_2("dt_registro")
        public String registrationDate;
        @c_2("cliente_id_cliente")
        public int clientId;
        @c_2("usuario_id_usuario")
        public int userId;
        @c_2("almacen_id_almacen")
        public int warehouseId;
        @c_2("mn_total_pedido")
        public float totalAmount;
        @c_2("str_ubicacion")
        public String location;
        @c_2("str_observaciones")
        public String notes;
        /**
         * Line items nest inside each order. A null list stays null, because nothing here replaces
         * it with an empty one.
         */
        @c_2("pedido_d")
        public List<OrderItem> items;
        /**
         * Coordinates are float, about 7 significant digits. For example, a latitude like
         * 19.432608 may not keep its last digit.
         */
        @c_2("flt_latitud")
        public float latitude;
        @c_2("flt_longitud")
        public float longitude;

        /**
         * One order line. Quantity, price and total are stored independently, and nothing here
         * recomputes total from quantity and price.
         */
        public static class OrderItem extends JsonModel {

            @c_2("flt_cantidad")
            public float quantity;
            @c_2("producto_id_producto")
            public int productId;
            /**
             * The tax fields differ in type. ieps is int, iva is float, and tax1 and tax2 are
             * double even though their keys begin with "int_". Keep each setter's parameter type
             * matched to its field.
             */
            @c_2("int_ieps")
            public int ieps;
            @c_2("int_impuesto1")
            public double tax1;
            @c_2("int_impuesto2")
            public double tax2;
            @c_2("int_iva")
            public float iva;
            @c_2("mn_precio")
            public float price;
            @c_2("mn_total")
            public float total;
            /**
             * Line number within the order, held as a plain int with no ordering enforced here.
             */
            @c_2("renglon")
            public int line;
            @c_2("str_clave_producto")
            public String productKey;

            public void setLine(int line) {
                this.line = line;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setIeps(int ieps) {
                this.ieps = ieps;
            }

            public void setIva(float iva) {
                this.iva = iva;
            }

            public void setTax2(double tax2) {
                this.tax2 = tax2;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public void setQuantity(float quantity) {
                this.quantity = quantity;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setTax1(double tax1) {
                this.tax1 = tax1;
            }

            public void setTotal(float total) {
                this.total = total;
            }
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public void setItems(List<OrderItem> items) {
            this.items = items;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setTotalAmount(float totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
