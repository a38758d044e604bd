/*
 * Realm transaction that writes one object with copyToRealmOrUpdate, inserting it or overwriting
 * the stored object that shares its primary key. The managed copy returned by that call is not
 * kept.
 */
package app.realm.tx;

import io.realm.Realm;
import io.realm.RealmObject;

public final class CopyObjectTransaction implements Realm.Transaction {
    private final RealmObject object;

    public CopyObjectTransaction(RealmObject object) {
        this.object = object;
    }

    @Override
    public final void execute(Realm realm) {
        RealmObject realmObject = realm.copyToRealmOrUpdate(object);
    }
}
