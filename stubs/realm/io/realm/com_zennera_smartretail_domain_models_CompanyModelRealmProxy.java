// Stand-in for the proxy Realm generates for app.model.Company, schema class "CompanyModel" (Realm's native engine cannot run on the JVM).
package io.realm;

import app.model.Company;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A managed Company. Its static methods are the ones RealmModuleScopeMediator calls; ProxyHelper does the work. */
public class com_zennera_smartretail_domain_models_CompanyModelRealmProxy extends Company implements RealmObjectProxy {

    static final class CompanyModelColumnInfo extends ColumnInfo {
        CompanyModelColumnInfo(OsSchemaInfo schemaInfo) { super(schemaInfo.getObjectSchemaInfo("CompanyModel")); }
    }

    public com_zennera_smartretail_domain_models_CompanyModelRealmProxy() { realm$injectObjectContext(); }
    @Override public void realm$injectObjectContext() { ProxyHelper.injectObjectContext(this); }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("CompanyModel", Company.class); }
    public static CompanyModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new CompanyModelColumnInfo(schemaInfo); }
    public static Company copyOrUpdate(Realm realm, CompanyModelColumnInfo columnInfo, Company object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
    public static Company createDetachedCopy(Company realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
    /**
     * Always throws here, whereas Realm's generated proxy creates or updates the object from the
     * JSON fields.
     */
    public static Company createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) { throw ProxyHelper.jsonNotSupported(); }
    /**
     * Always throws here; Realm's generated proxy reads the object field by field from the JSON
     * stream.
     */
    public static Company createUsingJsonStream(Realm realm, android.util.JsonReader reader) { throw ProxyHelper.jsonNotSupported(); }
    public static void insert(Realm realm, Company object, Map<RealmModel, Long> cache) { insert(realm, Collections.singleton(object).iterator(), cache); }
    /**
     * Unlike Realm's generated insert, which records each written object's row key in cache so
     * repeated references are written once, this stub ignores the cache argument.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, false); }
    public static void insertOrUpdate(Realm realm, Company object, Map<RealmModel, Long> cache) { insertOrUpdate(realm, Collections.singleton(object).iterator(), cache); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxyHelper.insert(realm, objects, true); }
}
