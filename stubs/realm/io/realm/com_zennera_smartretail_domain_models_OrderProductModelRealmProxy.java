// Stand-in for the proxy Realm generates for app.model.OrderProduct, schema class "OrderProductModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.OrderProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed OrderProduct. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_OrderProductModelRealmProxy extends OrderProduct implements RealmObjectProxy {

    static final class OrderProductModelColumnInfo extends ColumnInfo {
        OrderProductModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("OrderProductModel")); }
    }

    public com_zennera_smartretail_domain_models_OrderProductModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("OrderProductModel", OrderProduct.class); }
    public static OrderProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new OrderProductModelColumnInfo(schemaInfo); }
    public static OrderProduct copyOrUpdate(Realm realm, OrderProductModelColumnInfo columnInfo, OrderProduct object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static OrderProduct createDetachedCopy(OrderProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    /**
     * Always throws here, unlike Realm's generated proxy, which creates or updates the object from
     * the JSON.
     */
    public static OrderProduct createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    public static OrderProduct createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, OrderProduct object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, OrderProduct object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
