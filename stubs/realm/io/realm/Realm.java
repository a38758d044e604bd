// Stand-in for Realm's Realm (Realm's native engine cannot run on the JVM).
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An in-memory Realm: one instance per configuration file (its name in the app's files dir), kept for
 * the life of the process. Managed objects are the stored proxy instances, so their setters change the
 * stored values. A write transaction holds the write lock (another thread's transaction waits for it);
 * every table access synchronizes on the Realm.
 */
public class Realm extends BaseRealm {
    private static final Map<String, Realm> instances = new HashMap<>();

    final RealmProxyMediator mediator;
    private final RealmSchema schema;
    /** Per model class, the stored objects by primary key value (by the object itself without one). */
    private final Map<Class<? extends RealmModel>, Map<Object, RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ThreadLocal<Deque<Transaction>> pending = ThreadLocal.withInitial(ArrayDeque::new);

    private Realm(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schema = new RealmSchema(mediator);
    }

    public static void init(Context context) {
        applicationContext = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (instances) {
            return instances.computeIfAbsent(configuration.getPath(), path -> new Realm(configuration.mediator));
        }
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (instances) {
            return instances.remove(configuration.getPath()) != null;
        }
    }

    /** The instance stays open for the next getInstance; objects read from it stay readable. */
    public void close() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    /** Ends the transaction; when it was the outermost, runs the async transactions queued during it. */
    public void commitTransaction() {
        writeLock.unlock();
        while (!writeLock.isHeldByCurrentThread() && !pending.get().isEmpty()) {
            executeTransaction(pending.get().poll());
        }
    }

    /** There is no rollback: if the transaction throws, what it wrote so far stays. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Runs at once on this thread or, inside a transaction, right after that transaction commits. */
    public void executeTransactionAsync(Transaction transaction) {
        if (writeLock.isHeldByCurrentThread()) {
            pending.get().add(transaction);
        } else {
            executeTransaction(transaction);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return ProxyHelper.createManaged(this, schema.getColumnInfo(clazz), primaryKeyValue);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return mediator.copyOrUpdate(this, object, true, new IdentityHashMap<>(), EnumSet.noneOf(ImportFlag.class));
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(mediator.copyOrUpdate(this, object, true, cache, EnumSet.noneOf(ImportFlag.class)));
        }
        return managed;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        remove(new ArrayList<>(table(clazz).values()));
    }

    public synchronized void deleteAll() {
        for (Map<Object, RealmObject> table : tables.values()) {
            for (RealmObject row : table.values()) {
                row.realm = null;
            }
            table.clear();
        }
    }

    synchronized Map<Object, RealmObject> table(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    /** Removes the objects from their tables and from every managed RealmList that links them. */
    synchronized void remove(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            RealmObject row = (RealmObject) object;
            if (row.realm == this) {
                ColumnInfo columnInfo = ProxyHelper.columnInfo(row);
                table(columnInfo.schema.modelClass).remove(ProxyHelper.rowKey(columnInfo, row));
                row.realm = null;
            }
        }
        for (Map.Entry<Class<? extends RealmModel>, Map<Object, RealmObject>> table : tables.entrySet()) {
            for (Field field : schema.getColumnInfo(table.getKey()).schema.fields.values()) {
                if (ProxyHelper.isLinkList(field)) {
                    for (RealmObject row : table.getValue().values()) {
                        ((List<?>) ProxyHelper.get(field, row)).removeIf(linked -> ((RealmObject) linked).realm == null);
                    }
                }
            }
        }
    }

    /** A unit of work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }
}
