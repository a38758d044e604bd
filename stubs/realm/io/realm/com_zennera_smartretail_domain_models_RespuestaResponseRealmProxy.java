// Stand-in for the proxy Realm generates for app.model.RespuestaResponse, schema class "RespuestaResponse" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.RespuestaResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed RespuestaResponse. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_RespuestaResponseRealmProxy extends RespuestaResponse implements RealmObjectProxy {

    static final class RespuestaResponseColumnInfo extends ColumnInfo {
        /**
         * Just keeps the named schema; Realm's generated column info instead reads the column key
         * of each stored field.
         */
        RespuestaResponseColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("RespuestaResponse")); }
    }

    public com_zennera_smartretail_domain_models_RespuestaResponseRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("RespuestaResponse", RespuestaResponse.class); }
    public static RespuestaResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new RespuestaResponseColumnInfo(schemaInfo); }
    public static RespuestaResponse copyOrUpdate(Realm realm, RespuestaResponseColumnInfo columnInfo, RespuestaResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static RespuestaResponse createDetachedCopy(RespuestaResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    public static RespuestaResponse createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    /**
     * Always throws here, whereas Realm's generated proxy reads the object from the JSON stream.
     */
    public static RespuestaResponse createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, RespuestaResponse object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, RespuestaResponse object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
