// Stand-in for Realm's RealmList (Realm's native engine cannot run on the JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of linked objects. Unmanaged it is a plain list; the list of a managed object copies each
 * added object into its Realm (updating the one with the same primary key) and holds the managed one.
 */
public class RealmList<E> extends ArrayList<E> {
    private transient Realm realm;

    public RealmList() {
    }

    RealmList(Realm realm) {
        this.realm = realm;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(E element) {
        return super.add(realm == null ? element : (E) realm.copyToRealmOrUpdate((RealmModel) element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return !elements.isEmpty();
    }
}
