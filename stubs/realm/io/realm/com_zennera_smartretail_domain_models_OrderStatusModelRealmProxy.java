// Stand-in for the proxy Realm generates for app.model.OrderStatus, schema class "OrderStatusModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.OrderStatus;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed OrderStatus. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_OrderStatusModelRealmProxy extends OrderStatus implements RealmObjectProxy {

    static final class OrderStatusModelColumnInfo extends ColumnInfo {
        OrderStatusModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("OrderStatusModel")); }
    }

    public com_zennera_smartretail_domain_models_OrderStatusModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    /**
     * Builds the schema from the model class's fields by reflection, whereas Realm's generated
     * proxy lists each property and its type explicitly.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("OrderStatusModel", OrderStatus.class); }
    public static OrderStatusModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new OrderStatusModelColumnInfo(schemaInfo); }
    public static OrderStatus copyOrUpdate(Realm realm, OrderStatusModelColumnInfo columnInfo, OrderStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static OrderStatus createDetachedCopy(OrderStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    public static OrderStatus createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    public static OrderStatus createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, OrderStatus object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    /**
     * Ignores cache, which Realm's generated insert fills with the row key of every object it
     * writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, OrderStatus object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
