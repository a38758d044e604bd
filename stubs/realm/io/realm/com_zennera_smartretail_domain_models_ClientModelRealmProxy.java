// Stand-in for the proxy Realm generates for app.model.Client, schema class "ClientModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.Client;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed Client. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_ClientModelRealmProxy extends Client implements RealmObjectProxy {

    static final class ClientModelColumnInfo extends ColumnInfo {
        ClientModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("ClientModel")); }
    }

    public com_zennera_smartretail_domain_models_ClientModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("ClientModel", Client.class); }
    public static ClientModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ClientModelColumnInfo(schemaInfo); }
    public static Client copyOrUpdate(Realm realm, ClientModelColumnInfo columnInfo, Client object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static Client createDetachedCopy(Client realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    /**
     * This stub always throws UnsupportedOperationException, whereas Realm's generated proxy reads
     * the JSON into a managed object.
     */
    public static Client createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    public static Client createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, Client object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, Client object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    /**
     * This stub ignores the cache map, whereas Realm's generated insertOrUpdate puts each written
     * object's row key into it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
