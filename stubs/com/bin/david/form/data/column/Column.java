// Stand-in for SmartTable's Column (com.github.huangyanbin:SmartTable, not served here): only the members this app calls.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A table column: its title and the name of the row objects' field it shows. With auto merge, equal
 * adjacent cells are drawn as one. A fixed column stays at the left; this table does not scroll, so the
 * flag is only kept.
 */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private boolean autoMerge;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public void setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** The cell text for a row object: its field (or getter) named fieldName; null shows as "". */
    public String format(Object row) {
        if (row == null) {
            return "";
        }
        try {
            for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(row);
                    return value == null ? "" : String.valueOf(value);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            Method getter = row.getClass().getMethod("get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1));
            Object value = getter.invoke(row);
            return value == null ? "" : String.valueOf(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no field " + fieldName + " in " + row.getClass().getName(), e);
        }
    }
}
