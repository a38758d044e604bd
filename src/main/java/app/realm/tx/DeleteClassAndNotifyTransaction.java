/*
 * Realm transaction that deletes every stored object of one class and then calls a success
 * callback. The callback runs inside execute, so it runs before Realm commits the deletion.
 */
package app.realm.tx;

import io.realm.Realm;

public final class DeleteClassAndNotifyTransaction implements Realm.Transaction {
    private final Class clazz;
    private final RealmManager.SuccessCallback callback;

    public DeleteClassAndNotifyTransaction(Class clazz, RealmManager.SuccessCallback callback) {
        this.clazz = clazz;
        this.callback = callback;
    }

    @Override
    public final void execute(Realm realm) {
        realm.delete(clazz);
        callback.onSuccess();
    }
}
