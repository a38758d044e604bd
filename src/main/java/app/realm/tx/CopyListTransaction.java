/*
 * Realm transaction that, when Realm runs execute inside a write transaction, inserts each object
 * of a list or replaces the stored object with the same primary key.
 */
package app.realm.tx;

import io.realm.Realm;

import java.util.List;

public final class CopyListTransaction implements Realm.Transaction {
    private final List items;

    public CopyListTransaction(List items) {
        this.items = items;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealmOrUpdate(items);
    }
}
