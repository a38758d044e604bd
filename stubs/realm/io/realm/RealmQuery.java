// Stand-in for Realm's RealmQuery (Realm's native engine cannot run on the JVM).
package io.realm;

import io.realm.internal.ColumnInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Equality conditions (all must hold) and a sort, over a class's stored objects or over earlier results. */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Collection<E> source;
    private final ColumnInfo columnInfo;
    private final List<Field> conditionFields = new ArrayList<>();
    private final List<Object> conditionValues = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    /** source null means every stored object of the class. */
    RealmQuery(Realm realm, Class<E> clazz, Collection<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        this.columnInfo = realm.getSchema().getColumnInfo(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        conditionFields.add(columnInfo.getField(fieldName));
        conditionValues.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        columnInfo.getField(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        synchronized (realm) {
            for (Object row : source != null ? source : realm.table(clazz).values()) {
                if (((RealmObject) row).realm == realm && matches(row)) {
                    rows.add((E) row);
                }
            }
        }
        // The results are fixed to the objects that matched at this moment, unlike Realm, whose
        // RealmResults are live and show later writes.
        RealmResults<E> results = new RealmResults<>(realm, clazz, rows);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object row) {
        for (int i = 0; i < conditionFields.size(); i++) {
            if (!ProxyHelper.sameValue(ProxyHelper.get(conditionFields.get(i), row), conditionValues.get(i))) {
                return false;
            }
        }
        return true;
    }
}
