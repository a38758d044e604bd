// Stand-in for the proxy Realm generates for app.model.BillPayment, schema class "BillPaymentModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.BillPayment;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed BillPayment. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_BillPaymentModelRealmProxy extends BillPayment implements RealmObjectProxy {

    static final class BillPaymentModelColumnInfo extends ColumnInfo {
        BillPaymentModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("BillPaymentModel")); }
    }

    public com_zennera_smartretail_domain_models_BillPaymentModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("BillPaymentModel", BillPayment.class); }
    public static BillPaymentModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new BillPaymentModelColumnInfo(schemaInfo); }
    public static BillPayment copyOrUpdate(Realm realm, BillPaymentModelColumnInfo columnInfo, BillPayment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static BillPayment createDetachedCopy(BillPayment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    /**
     * This stub always throws UnsupportedOperationException, whereas Realm's generated proxy
     * creates or updates the object from the given JSON.
     */
    public static BillPayment createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    public static BillPayment createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, BillPayment object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    /**
     * The cache map is never read or filled in this stub; Realm's generated insert stores each
     * inserted object's row key in it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, BillPayment object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
