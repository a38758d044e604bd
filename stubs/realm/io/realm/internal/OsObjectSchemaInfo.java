// Stand-in for Realm's OsObjectSchemaInfo (Realm's native engine cannot run on the JVM).
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The schema of one model class: its stored fields (not static, transient or @Ignore) and primary key. */
public class OsObjectSchemaInfo {
    public final String className;
    public final Class<? extends RealmModel> modelClass;
    public final Map<String, Field> fields;
    public final Field primaryKey;

    public OsObjectSchemaInfo(String className, Class<? extends RealmModel> modelClass) {
        this.className = className;
        this.modelClass = modelClass;
        Map<String, Field> stored = new LinkedHashMap<>();
        Field key = null;
        // Fields come from reflection here, not from generated property lists as in Realm, and a
        // later-found @PrimaryKey field silently wins where Realm's annotation processor rejects
        // it.
        for (Class<?> c = modelClass; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                stored.put(field.getName(), field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
        }
        this.fields = Collections.unmodifiableMap(stored);
        this.primaryKey = key;
    }
}
