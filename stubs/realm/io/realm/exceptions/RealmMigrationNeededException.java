// Stand-in for Realm's RealmMigrationNeededException (Realm's native engine cannot run on the JVM).
package io.realm.exceptions;

/** Thrown by Realm when a stored schema needs a migration; the in-memory stand-in never needs one. */
public class RealmMigrationNeededException extends RuntimeException {
}
