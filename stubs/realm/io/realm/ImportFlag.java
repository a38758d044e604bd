// Stand-in for Realm's ImportFlag (Realm's native engine cannot run on the JVM).
package io.realm;

/** Options for copying objects into a Realm; the stand-in writes every field either way. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
