/*
 * Gson-mapped payload of orders: an OrderList wraps a list of Order under "pedido", and each Order
 * carries header data (folio, client, user, warehouse, total, location, notes, coordinates) and
 * its lines as OrderItem under "pedido_d". Every field is public and also has a plain setter, so
 * callers can fill an order either way before serializing. No method here computes or checks any
 * value. The nested classes are static, so an Order or OrderItem can be built without an enclosing
 * OrderList.
 */
package app.sales.model;

import app.model.JsonModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList extends JsonModel {

    @SerializedName("pedido")
    public List<Order> orders;

    public static class Order extends JsonModel {

        @SerializedName("str_folio")
        public String folio;
        /**
         * Kept as a raw string with no parsing or format check here, so whatever text is set is
         * carried as is.
         */
        @SerializedName("dt_registro")
        public String registrationDate;
        @SerializedName("cliente_id_cliente")
        public int clientId;
        @SerializedName("usuario_id_usuario")
        public int userId;
        @SerializedName("almacen_id_almacen")
        public int warehouseId;
        /**
         * Stored as a float, which keeps about seven significant digits; for example, 123456.78 is
         * held as 123456.78125.
         */
        @SerializedName("mn_total_pedido")
        public float totalAmount;
        @SerializedName("str_ubicacion")
        public String location;
        @SerializedName("str_observaciones")
        public String notes;
        /**
         * Starts null until set, so code that iterates it must check for null first.
         */
        @SerializedName("pedido_d")
        public List<OrderItem> items;
        /**
         * Taken as given, since no range check on latitude or longitude happens in this class.
         */
        @SerializedName("flt_latitud")
        public float latitude;
        @SerializedName("flt_longitud")
        public float longitude;

        public static class OrderItem extends JsonModel {

            @SerializedName("flt_cantidad")
            public float quantity;
            @SerializedName("producto_id_producto")
            public int productId;
            @SerializedName("int_ieps")
            public int ieps;
            /**
             * The two taxes are double, while iva is float and ieps is int, so each keeps only the
             * precision of its own type.
             */
            @SerializedName("int_impuesto1")
            public double tax1;
            @SerializedName("int_impuesto2")
            public double tax2;
            @SerializedName("int_iva")
            public float iva;
            @SerializedName("mn_precio")
            public float price;
            /**
             * Set on its own, apart from quantity and price; nothing here derives it from them, so
             * callers must keep the three consistent.
             */
            @SerializedName("mn_total")
            public float total;
            /**
             * Set through setLine; this class enforces no uniqueness or ordering among items.
             */
            @SerializedName("renglon")
            public int line;
            @SerializedName("str_clave_producto")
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
