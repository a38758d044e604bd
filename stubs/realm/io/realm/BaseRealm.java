// Stand-in for Realm's BaseRealm (Realm's native engine cannot run on the JVM).
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/** Holds the application context and the per-thread context a proxy reads while it is constructed. */
abstract class BaseRealm {
    static Context applicationContext;

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /** The Realm that the proxy being constructed on this thread belongs to. */
    static final class RealmObjectContext {
        BaseRealm realm;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
        }

        void clear() {
            realm = null;
        }
    }
}
