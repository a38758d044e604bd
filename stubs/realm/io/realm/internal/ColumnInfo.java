// Stand-in for Realm's ColumnInfo (Realm's native engine cannot run on the JVM).
package io.realm.internal;

import java.lang.reflect.Field;

/** The columns of one stored class: here its stored fields, looked up by name. */
public abstract class ColumnInfo {
    public final OsObjectSchemaInfo schema;

    protected ColumnInfo(OsObjectSchemaInfo schema) {
        this.schema = schema;
    }

    public Field getField(String fieldName) {
        Field field = schema.fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class " + schema.className);
        }
        return field;
    }
}
