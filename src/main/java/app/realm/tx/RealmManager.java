/*
 * Data access over one named Realm database for orders, order lines, products, clients and bills.
 * Each instance method opens its own Realm through openRealm, does a read or a small write
 * transaction, and closes it; reads return detached copies made with copyFromRealm, so callers can
 * use them after the close. The static methods instead take a Realm from the caller and change
 * managed objects without starting a transaction, so they must run inside the caller's write
 * transaction. When the tax flag is set, adding, editing or deleting order lines also moves the
 * line quantity into or out of the product's tmpExistencia stock. Several writers report
 * completion through DoneCallback.
 */
package app.realm.tx;

import com.zennera.smartretail.di.scopes.RealmModuleScope;
import com.zennera.smartretail.ui.utils.DateUtil;

import app.api.response.OrdersResponse;
import app.model.Bill;
import app.model.Client;
import app.model.Order;
import app.model.OrderProduct;
import app.model.ProductModel;
import app.model.RespuestaResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RealmManager {

    /**
     * This single configuration, built in the constructor, names the database file and schema
     * version and is used by every open and delete call of this manager.
     */
    public RealmConfiguration config;

    public RealmManager() {
        if (config == null) {
            config = new RealmConfiguration.Builder()
                    .name("smartretail.realm")
                    .schemaVersion(10806)
                    .modules(new RealmModuleScope())
                    .build();
        }
    }

    /**
     * If the stored file needs a migration for this schema, the whole database is deleted and
     * reopened empty. Any schema change therefore discards all local orders, products and clients.
     */
    public Realm openRealm() {
        try {
            return Realm.getInstance(config);
        } catch (RealmMigrationNeededException e) {
            Realm.deleteRealm(config);
            return Realm.getInstance(config);
        }
    }

    public void closeRealm() {
        openRealm().close();
    }


    /**
     * Returns a detached copy of the first stored object of the class, or null when none exists.
     */
    public <T extends RealmObject> T findFirstObject(Class<T> clazz) {
        Realm realm = openRealm();
        T item = realm.where(clazz).findFirst();
        T object = null;
        if (item != null) {
            object = realm.copyFromRealm(item);
        }
        realm.close();
        return object;
    }

    /**
     * Starts an asynchronous write on Realm's background thread and returns the same list right
     * away, before the write finishes. The caller gets no signal of when it completes or whether
     * it succeeded.
     */
    public <T extends RealmObject> List<T> saveAllAsync(List<T> list) {
        Realm realm = openRealm();
        realm.executeTransactionAsync(new CopyListTransaction(list));
        realm.close();
        return list;
    }

    public void updateSyncStatus(OrdersResponse ordersResponse) {
        Realm realm = openRealm();

        RealmResults<Order> results = realm.where(Order.class).findAll();
        // Every matched order is updated in this one transaction, so all status changes commit
        // together. For each local order the first server entry with a matching folio wins. Orders
        // with no match keep their current sync flag and message.
        realm.beginTransaction();
        for (int i = 0; i < results.size(); i++) {

            // An order's folio is its key (idPk) written in decimal. For example, 1234 matches
            // a server folio of " 1234 ". The comparison ignores case and surrounding spaces.
            String realmFolio = Long.toString(realm.copyFromRealm(results.get(i)).getIdPk());
            OrdersResponse.OrderStatus orderStatus = null;
            for (int x = 0; x < ordersResponse.getOrders().size(); x++) {
                OrdersResponse.OrderStatus status = ordersResponse.getOrders().get(x);
                String status_folio = status.getFolio().trim().toLowerCase();
                if (realmFolio.trim().toLowerCase().equals(status_folio)) {
                    orderStatus = status;
                    break;
                }
            }

            if (orderStatus != null) {
                Order realmOrder = results.get(i);
                realmOrder.setSyncIsSincro(orderStatus.getSyncFlag());
                realmOrder.setSyncMesaje(orderStatus.getMessage());
            }
        }
        realm.commitTransaction();
        realm.close();

    }

    /**
     * Returns detached copies of saved orders (guardado true) whose cotizar flag equals isQuote,
     * ordered in the end by syncIsSincro ascending.
     */
    public List<Order> getOrdersByQuote(boolean isQuote) {
        Realm realm = openRealm();
        RealmResults<Client> clientes = realm.where(Client.class).findAll();
        RealmResults<Order> results = realm.where(Order.class)
                .equalTo("cotizar", isQuote)
                .equalTo("guardado", true)
                .sort("idPk", Sort.DESCENDING)
                .findAll()
                .sort("syncIsSincro", Sort.ASCENDING);

        List<Order> orders = new ArrayList<>();
        if (results != null) {

            List<Order> items = realm.copyFromRealm(results);
            for (int i = 0; i < items.size(); i++) {
                Order item = items.get(i);
                // An order whose client is no longer stored is listed without a client name.
                Client temp = clientes.where().equalTo("idCliente", item.getIdCliente()).findFirst();
                // setNameClient changes only the detached copy; the name is not written back to
                // the database.
                if (temp != null) item.setNameClient(temp.getNombre());
                orders.add(item);
            }
        }
        realm.close();
        return orders;
    }

    /**
     * Returns a detached order with its client name and each line's product description filled in,
     * or null when no order has this id.
     */
    public Order findOrderById(long id) {
        Realm realm = openRealm();
        Order object = null;
        Order order = realm.where(Order.class).equalTo("idPk", id).findFirst();
        if (order != null) {
            order = realm.copyFromRealm(order);
            Client temp = realm.where(Client.class).equalTo("idCliente", order.getIdCliente()).findFirst();
            if (temp != null) order.setNameClient(temp.getNombre());
            List<OrderProduct> list = new ArrayList<>();

            // The loop walks the lines from last to first, so the returned list is reversed:
            // stored lines A, B, C come back as C, B, A.
            for (int i = order.getProductos().size() - 1; i >= 0; i--) {
                OrderProduct prod = order.getProductos().get(i);
                ProductModel p = realm.where(ProductModel.class).equalTo("idProducto", prod.getIdProducto()).findFirst();
                prod.setNombreProducto(p.getDescripcion());
                list.add(prod);
            }
            // These changes apply only to the detached copy; nothing is written to the database.
            order.setProductos(list);
            object = order;
        }
        realm.close();
        return object;
    }

    /**
     * Assumes an order with this id exists. The change is committed in its own transaction.
     */
    public void clearQuoteFlag(long id) {
        Realm realm = openRealm();
        Order order = realm.where(Order.class).equalTo("idPk", id).findFirst();
        realm.beginTransaction();
        order.setIsCotizar(false);
        realm.commitTransaction();
        realm.close();
    }

    public void setOrderOpen(long id, boolean isOpen, long dateOpen) {
        Realm realm = openRealm();
        Order order = realm.where(Order.class).equalTo("idPk", id).findFirst();
        realm.beginTransaction();
        order.setIsAbierta(isOpen);
        // When isOpen is true, dateOpen is stored as the open date; when it is false, the same
        // argument is stored as the close date. The other date is left unchanged.
        if (isOpen) {
            order.setFechaAbierta(dateOpen);
        } else {
            order.setFechaCerrada(dateOpen);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void deleteOrder(final long id, final Boolean tax, final DoneCallback callback) {
        final Realm realm = openRealm();
        // executeTransaction runs synchronously and commits only after the lambda returns. So
        // callback.onDone runs before the deletion is committed, and an exception inside rolls the
        // whole delete back.
        realm.executeTransaction(realm1 -> {
            Order order = realm.where(Order.class).equalTo("idPk", id).findFirst();
            if (tax) {
                //REGRESAR _TOTAL A _EXISTENCIA

                List<OrderProduct> temp = order.getProductos();
                // With tax on, each line's quantity is added back to its product's tmpExistencia
                // before the lines are removed. For example, stock 8 and a line of 2 become 10.
                for (int i = 0; i < temp.size(); i++) {
                    OrderProduct ele = temp.get(i);

                    ProductModel p = realm1.where(ProductModel.class).equalTo("idProducto", ele.getIdProducto()).findFirst();
                    float existencia = p.getTmpExistencia();
                    p.setTmpExistencia(existencia + ele.getCantidadProductos());
                }
            }
            order.deleteFromRealm();
            // Every line whose pedidoPk equals this id is deleted by query, not only the lines
            // reached through the order's list.
            realm1.where(OrderProduct.class).equalTo("pedidoPk", id).findAll().deleteAllFromRealm();
            callback.onDone();
        });
        realm.close();
    }

    public void deleteOldSynced(final CleanupCallback callback) {
        // The current time is taken once, so every order is measured against the same moment.
        final Calendar nowCal = Calendar.getInstance();
        final Realm realm = openRealm();
        realm.executeTransaction(realm1 -> {
            // Only orders whose syncIsSincro is 1 are candidates for removal.
            RealmResults<Order> pedidosRealm = realm1.where(Order.class).equalTo("syncIsSincro", 1).findAll();
            if (pedidosRealm != null || pedidosRealm.size() > 0) {
                List<Order> pedidos = realm.copyFromRealm(pedidosRealm);
                for (int i = 0; i < pedidos.size(); i++) {
                    Order pedido = pedidos.get(i);

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.setTimeInMillis(pedido.getFechaRegistro());

                    DateUtil util = new DateUtil();
                    // days is daysBetween plus one, so with days > 7 an order is removed when
                    // daysBetween returns 7 or more. A result of 6 gives 7 and keeps the order; 7
                    // gives 8 and deletes it.
                    int days = util.daysBetween(tempCal.getTime(), nowCal.getTime()) + 1;
                    if (days > 7) {
                        // The detached copy only supplies the key. Deleting needs the managed
                        // object, so it is looked up again in the same results.
                        Order realmOrder = pedidosRealm.where().equalTo("idPk", pedido.getIdPk()).findFirst();
                        realmOrder.deleteFromRealm();

                        realm1.where(OrderProduct.class).equalTo("pedidoPk", pedido.getIdPk()).findAll().deleteAllFromRealm();
                    }
                }
                // Called once after the loop, inside the transaction, whether or not anything was
                // deleted.
                callback.onCleanupDone();
            }

        });
        realm.close();
    }

    /**
     * Each element of productos must be a Long line key. Each line is deleted and, with tax on,
     * its quantity is returned to product stock. pedidoPk ends as the order of the last listed
     * line, so only that order is checked, and it is deleted when its product list is now empty.
     * An empty list skips the check and still calls onDone once.
     */
    public static void deleteProducts(List productos, final Boolean tax, final DoneCallback callback, final Realm realm) {
        long pedidoPk = 0;
        for (int i = 0; i < productos.size(); i++) {
            OrderProduct orderProduct = realm.where(OrderProduct.class).equalTo("idPk", (Long) productos.get(i)).findFirst();
            pedidoPk = orderProduct.getPedidoPk();

            //SI EL IMPUESTO ESTA PRENDIDO
            if (tax) {
                ProductModel p = realm.where(ProductModel.class).equalTo("idProducto", orderProduct.getIdProducto()).findFirst();
                float existencia = p.getTmpExistencia();
                p.setTmpExistencia(existencia + orderProduct.getCantidadProductos());
            }

            orderProduct.deleteFromRealm();
        }

        if (pedidoPk != 0) {
            Order order = realm.where(Order.class).equalTo("idPk", pedidoPk).findFirst();
            if (order.getProductos().size() == 0) {
                order.deleteFromRealm();
            }
        }
        callback.onDone();
    }

    /**
     * Does the same stock return and deletion as deleteProducts, but calls onDone after each line:
     * three lines give three calls and an empty list gives none. Emptied orders are kept.
     */
    public static void deleteProductsOneByOne(List productos, final Boolean tax, final DoneCallback callback, final Realm realm) {

        for (int i = 0; i < productos.size(); i++) {
            OrderProduct orderProduct = realm.where(OrderProduct.class).equalTo("idPk", (Long) productos.get(i)).findFirst();
            if (tax) {
                ProductModel p = realm.where(ProductModel.class).equalTo("idProducto", orderProduct.getIdProducto()).findFirst();
                float existencia = p.getTmpExistencia();
                p.setTmpExistencia(existencia + orderProduct.getCantidadProductos());
            }
            orderProduct.deleteFromRealm();
            callback.onDone();
        }
    }

    /**
     * Returns detached copies of the bills whose cliente field equals id, or an empty list when
     * there are none.
     */
    public List<Bill> getClientEntries(int id) {
        Realm realm = openRealm();
        RealmResults<Bill> results = realm.where(Bill.class).equalTo("cliente", id).findAll();
        List<Bill> bills = new ArrayList<>();
        if (results != null) {
            bills.addAll(realm.copyFromRealm(results));
        }
        realm.close();
        return bills;
    }

    /**
     * Returns a detached copy of the client with this idCliente, or null when there is none.
     */
    public Client findClient(int id) {
        Realm realm = openRealm();
        Client client = realm.where(Client.class).equalTo("idCliente", id).findFirst();
        Client object = null;
        if (client != null) {
            object = realm.copyFromRealm(client);
        }
        realm.close();
        return object;
    }

    /**
     * Clears every stored object of the record's class and then inserts the record, leaving it the
     * only object of its type. Needs the caller's transaction.
     */
    public static void replaceRecord(RespuestaResponse record, Realm realm) {
        realm.delete(record.getClass());
        realm.copyToRealmOrUpdate(record);
    }

    public static void updateProduct(Order order, OrderProduct product, final Boolean tax,
                                     DoneCallback callback, Realm realm) {

        float anteriorExistencia = 0.0f;

        RealmList<OrderProduct> listProductos = new RealmList<>();

        // The order's lines are rebuilt from detached copies. Only the line whose idPk equals the
        // product's gets the new quantity, prices and taxes, and its old quantity is kept in
        // anteriorExistencia.
        for (int i = 0; i < order.getProductos().size(); i++) {

            OrderProduct temp = realm.copyFromRealm(order.getProductos().get(i));
            if (temp.getIdPk() == product.getIdPk()) {
                anteriorExistencia = temp.getCantidadProductos();
                temp.setCantidadProductos(product.getCantidadProductos());
                temp.setPrecio(product.getPrecio());
                temp.setIeps(product.getIeps());
                temp.setIva(product.getIva());
                temp.setImpuesto1(product.getImpuesto1());
                temp.setImpuesto2(product.getImpuesto2());
                temp.setSubTotal(product.getSubTotal());
                temp.setOtherPrice(product.isOtherPrice());
            }

            listProductos.add(temp);
        }

        order.setProductos(listProductos);

        // Stock changes only when tax is on, the product is found and a matched line had an old
        // quantity above zero. The difference moves the stock: old 5, new 3 and stock 10 give 12;
        // old 3, new 5 and stock 10 give 8; equal quantities leave it unchanged.
        if (tax) {
            if (anteriorExistencia > 0.0f) {
                ProductModel p = realm.where(ProductModel.class).equalTo("idProducto", product.getIdProducto()).findFirst();
                if (p != null) {
                    ProductModel copy = realm.copyFromRealm(p);
                    float sum = 0.0f;
                    float cantidad = product.getCantidadProductos();
                    float temp = copy.getTmpExistencia();
                    if (anteriorExistencia > cantidad) {
                        sum = (anteriorExistencia - cantidad) + copy.getTmpExistencia();
                    } else if (anteriorExistencia < cantidad) {
                        sum = copy.getTmpExistencia() - (cantidad - anteriorExistencia);
                    } else {
                        sum = temp;
                    }
                    p.setTmpExistencia(sum);
                }
            }

        }
        callback.onDone();
    }

    /**
     * Adds a line to an existing order, or, when order is null, creates a new open, unsaved order
     * keyed by the current time in milliseconds. Runs inside the caller's transaction on realm,
     * while stock is read and written through innerRealm.
     */
    public static void addProduct(Order order, Realm realm, OrderProduct product, int idCliente,
                                  boolean isQuote, final Boolean tax, DoneCallback callback, Realm innerRealm) {
        if (order == null) {
            long fechaCreacion = DateUtil.getMillisAtTopOfMinute();
            long orderId = DateUtil.currentTimeMillis();
            // The created order lives only in the local variable. The caller finds it by its key,
            // which is also written to the line's pedidoPk.
            order = realm.createObject(Order.class, orderId);
            product.setPedidoPk(orderId);
            order.setIdCliente(idCliente);
            order.setIsCotizar(isQuote);
            order.addProducto(product);
            order.setIsAbierta(true);
            order.setFechaAbierta(fechaCreacion);
            order.setFechaRegistro(fechaCreacion);
            order.setIsGuardado(false);

        } else {
            product.setPedidoPk(order.getIdPk());

            order.addProducto(product);
        }

        // With tax on, the line quantity is subtracted from product stock; for example, stock 10
        // and quantity 3 leave 7. An unknown product changes nothing.
        if (tax) {
            ProductModel p = innerRealm.where(ProductModel.class).equalTo("idProducto", product.getIdProducto()).findFirst();
            if (p != null) {
                p.setTmpExistencia(innerRealm.copyFromRealm(p).getTmpExistencia() - product.getCantidadProductos());
            }
        }

        callback.onDone();

    }

    /**
     * Signals that deleteOldSynced has finished its pass.
     */
    public interface CleanupCallback {
        void onCleanupDone();
    }

    /**
     * Called by DeleteClassAndNotifyTransaction after its delete, before the commit.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Called by the order and line writers once their change is made, inside the transaction that
     * carries it.
     */
    public interface DoneCallback {
        void onDone();
    }
}
