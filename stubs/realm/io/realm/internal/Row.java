// Stand-in for Realm's Row (Realm's native engine cannot run on the JVM).
package io.realm.internal;

/** A stored row. The stand-in keeps no separate rows: a managed object holds its own values. */
public interface Row {
}
