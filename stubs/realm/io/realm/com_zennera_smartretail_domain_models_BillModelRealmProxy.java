// Stand-in for the proxy Realm generates for app.model.Bill, schema class "BillModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.Bill;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed Bill. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_BillModelRealmProxy extends Bill implements RealmObjectProxy {

    static final class BillModelColumnInfo extends ColumnInfo {
        BillModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("BillModel")); }
    }

    public com_zennera_smartretail_domain_models_BillModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("BillModel", Bill.class); }
    public static BillModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new BillModelColumnInfo(schemaInfo); }
    public static Bill copyOrUpdate(Realm realm, BillModelColumnInfo columnInfo, Bill object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static Bill createDetachedCopy(Bill realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    /**
     * This stub always throws UnsupportedOperationException, whereas Realm's generated proxy
     * builds or updates a managed object from the JSON.
     */
    public static Bill createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    public static Bill createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, Bill object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    /**
     * The cache argument is ignored here, whereas Realm's generated insert records each inserted
     * object's row key in it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, Bill object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
