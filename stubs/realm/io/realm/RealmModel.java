// Stand-in for Realm's RealmModel (Realm's native engine cannot run on the JVM).
package io.realm;

/** Marker for classes that can be stored in a Realm. */
public interface RealmModel {
}
