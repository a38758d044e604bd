// Stand-in for Realm's Sort (Realm's native engine cannot run on the JVM).
package io.realm;

/** Sort order for RealmQuery.sort and RealmResults.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
