// Stand-in for Realm's RealmObjectProxy (Realm's native engine cannot run on the JVM).
package io.realm.internal;

import io.realm.RealmModel;

/** Implemented by the generated proxy classes; a proxy instance is a managed object. */
public interface RealmObjectProxy extends RealmModel {

    /** Binds the object being constructed to the Realm set in BaseRealm's object context. */
    void realm$injectObjectContext();

    /** A detached copy and the depth at which it was made. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
