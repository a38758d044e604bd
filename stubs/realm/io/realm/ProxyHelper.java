// Stand-in for the per-class code Realm's annotation processor writes into each proxy (Realm's native engine cannot run on the JVM).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** What every generated proxy does, done once by reflection over the stored fields of its model class. */
final class ProxyHelper {

    private ProxyHelper() {
    }

    static void injectObjectContext(RealmObject object) {
        BaseRealm realm = BaseRealm.objectContext.get().realm;
        if (realm != null) {
            object.realm = (Realm) realm;
        }
    }

    /** A new managed object (built by the mediator) with the primary key value, stored in its table. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createManaged(Realm realm, ColumnInfo columnInfo, Object primaryKeyValue) {
        synchronized (realm) {
            Map<Object, RealmObject> table = realm.table(columnInfo.schema.modelClass);
            Field primaryKey = columnInfo.schema.primaryKey;
            if (primaryKey != null && table.containsKey(primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = (E) realm.mediator.newInstance(columnInfo.schema.modelClass, realm, null, columnInfo, false, Collections.emptyList());
            for (Field field : columnInfo.schema.fields.values()) {
                if (field == primaryKey) {
                    set(field, object, primaryKeyValue);
                } else if (isLinkList(field)) {
                    set(field, object, new RealmList<>(realm));
                }
            }
            table.put(rowKey(columnInfo, (RealmObject) object), (RealmObject) object);
            return object;
        }
    }

    /**
     * The managed object for object: itself if this Realm manages it, else the stored object with the same
     * primary key (if update is set) or a new one, given all stored values of object. The objects of a
     * RealmList are copied the same way, through the mediator.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, ColumnInfo columnInfo, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObject) object).realm == realm) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        synchronized (realm) {
            Field primaryKey = columnInfo.schema.primaryKey;
            Object primaryKeyValue = primaryKey == null ? null : get(primaryKey, object);
            E target = update && primaryKey != null ? (E) realm.table(columnInfo.schema.modelClass).get(primaryKeyValue) : null;
            if (target == null) {
                target = createManaged(realm, columnInfo, primaryKeyValue);
            }
            cache.put(object, (RealmObjectProxy) target);
            for (Field field : columnInfo.schema.fields.values()) {
                Object value = get(field, object);
                if (isLinkList(field)) {
                    RealmList<RealmModel> links = (RealmList<RealmModel>) get(field, target);
                    links.clear();
                    for (Object linked : value == null ? Collections.emptyList() : (List<?>) value) {
                        links.add(realm.mediator.copyOrUpdate(realm, (RealmModel) linked, update, cache, flags));
                    }
                } else {
                    set(field, target, value);
                }
            }
            return target;
        }
    }

    /** A plain model object with the stored values of realmObject; @Ignore fields keep their defaults. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null && cached.minDepth <= currentDepth) {
            return (E) cached.object;
        }
        Realm realm = ((RealmObject) realmObject).realm;
        ColumnInfo columnInfo = columnInfo((RealmObject) realmObject);
        E copy;
        try {
            copy = (E) columnInfo.schema.modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        synchronized (realm) {
            for (Field field : columnInfo.schema.fields.values()) {
                Object value = get(field, realmObject);
                if (isLinkList(field) && value != null) {
                    RealmList<RealmModel> list = currentDepth < maxDepth ? new RealmList<>() : null;
                    for (int i = 0; list != null && i < ((List<?>) value).size(); i++) {
                        list.add(realm.mediator.createDetachedCopy((RealmModel) ((List<?>) value).get(i), maxDepth - currentDepth - 1, cache));
                    }
                    value = list;
                }
                set(field, copy, value);
            }
        }
        return copy;
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        while (objects.hasNext()) {
            realm.mediator.copyOrUpdate(realm, objects.next(), update, cache, EnumSet.noneOf(ImportFlag.class));
        }
    }

    /** Realm's JSON import (createObjectFromJson and the like) is not part of the stand-in: the app never uses it. */
    static UnsupportedOperationException jsonNotSupported() {
        return new UnsupportedOperationException("JSON import is not supported by the Realm stand-in");
    }

    @SuppressWarnings("unchecked")
    static ColumnInfo columnInfo(RealmObject managed) {
        return managed.realm.getSchema().getColumnInfo((Class<? extends RealmModel>) managed.getClass().getSuperclass());
    }

    static Object rowKey(ColumnInfo columnInfo, RealmObject row) {
        return columnInfo.schema.primaryKey == null ? row : get(columnInfo.schema.primaryKey, row);
    }

    static boolean isLinkList(Field field) {
        return RealmList.class.isAssignableFrom(field.getType());
    }

    /** Whole numbers compare by value whatever their boxed type. */
    static boolean sameValue(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number && !(stored instanceof Float || stored instanceof Double)) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    /** Natural order, null first. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
