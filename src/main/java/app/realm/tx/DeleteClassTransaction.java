/*
 * Realm transaction that deletes every stored object of the given class when Realm runs it.
 */
package app.realm.tx;

import io.realm.Realm;

public final class DeleteClassTransaction implements Realm.Transaction {
    private final Class clazz;

    public DeleteClassTransaction(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final void execute(Realm realm) {
        realm.delete(clazz);
    }
}
