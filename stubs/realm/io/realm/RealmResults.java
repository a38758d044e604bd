// Stand-in for Realm's RealmResults (Realm's native engine cannot run on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The managed objects a query found, in order (a snapshot taken when the query ran). */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, rows);
    }

    /** A new results sorted by the field; objects with equal values keep their current order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = realm.getSchema().getColumnInfo(clazz).getField(fieldName);
        int direction = sortOrder == Sort.ASCENDING ? 1 : -1;
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> direction * ProxyHelper.compare(ProxyHelper.get(field, a), ProxyHelper.get(field, b)));
        return new RealmResults<>(realm, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = !rows.isEmpty();
        realm.remove(rows);
        rows.clear();
        return deleted;
    }
}
