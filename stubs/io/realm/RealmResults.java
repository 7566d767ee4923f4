// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only list of the stored objects a query matched, taken when the query ran (later writes
 * do not change it).
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * 0 when there are no values.
     */
    public double average(String fieldName) {
        List<Number> values = numbers(fieldName);
        if (values.isEmpty()) {
            return 0;
        }
        double total = 0;
        for (Number value : values) {
            total += value.doubleValue();
        }
        return total / values.size();
    }

    /**
     * A Long for integer fields, a Double for floating-point fields.
     */
    public Number sum(String fieldName) {
        boolean integer = isInteger(fieldName);
        long longTotal = 0;
        double doubleTotal = 0;
        for (Number value : numbers(fieldName)) {
            longTotal += value.longValue();
            doubleTotal += value.doubleValue();
        }
        return integer ? (Number) longTotal : (Number) doubleTotal;
    }

    /**
     * Null when there are no values.
     */
    public Number max(String fieldName) {
        return extreme(fieldName, true);
    }

    /**
     * Null when there are no values.
     */
    public Number min(String fieldName) {
        return extreme(fieldName, false);
    }

    /**
     * Sets a String field on every object in the list; only inside a transaction.
     */
    public void setString(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
        synchronized (realm.store) {
            realm.store.checkInTransaction();
            try {
                for (E object : objects) {
                    field.set(object, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Removes every object in the list from the store; only inside a transaction. The list is then
     * empty. False when it was empty already.
     */
    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            realm.store.checkInTransaction();
            if (objects.isEmpty()) {
                return false;
            }
            for (E object : objects) {
                realm.store.remove((RealmObject) object);
            }
            objects.clear();
            return true;
        }
    }

    private boolean isInteger(String fieldName) {
        Class<?> kind = Realm.kind(Realm.field(clazz, fieldName).getType());
        if (kind != Long.class && kind != Double.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        return kind == Long.class;
    }

    private List<Number> numbers(String fieldName) {
        isInteger(fieldName);
        Field field = Realm.field(clazz, fieldName);
        List<Number> values = new ArrayList<>();
        for (E object : objects) {
            Number value = (Number) Realm.value(object, field);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    private Number extreme(String fieldName, boolean max) {
        boolean integer = isInteger(fieldName);
        Number best = null;
        for (Number value : numbers(fieldName)) {
            int compared = integer ? Long.compare(value.longValue(), best == null ? 0 : best.longValue())
                    : Double.compare(value.doubleValue(), best == null ? 0 : best.doubleValue());
            if (best == null || (max ? compared > 0 : compared < 0)) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        }
        return integer ? (Number) best.longValue() : (Number) best.doubleValue();
    }
}
