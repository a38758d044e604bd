// Stand-in for Realm's RealmObject (Realm's native engine cannot run on the JVM).
package io.realm;

import java.util.Collections;

/** Base class of the stored models. A managed object is a proxy instance held by its Realm's store. */
public abstract class RealmObject implements RealmModel {
    /** The Realm of a managed object; null for an unmanaged or a deleted one. */
    transient Realm realm;

    /** Deletes this object from its Realm and from every managed RealmList that holds it. */
    public final void deleteFromRealm() {
        realm.remove(Collections.singletonList(this));
    }
}
