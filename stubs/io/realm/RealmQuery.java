// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions are ANDed; they are read from the stored objects' fields when findFirst/findAll runs.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Long.class);
    }

    /**
     * Exact, case-sensitive match; null matches only null.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, String.class);
    }

    /**
     * Both ends included.
     */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        final Field field = field(fieldName, Long.class);
        conditions.add(object -> {
            Object stored = Realm.value(object, field);
            return stored != null && ((Number) stored).longValue() >= from && ((Number) stored).longValue() <= to;
        });
        return this;
    }

    /**
     * Stable: equal values keep insertion order. A second call sorts within the first.
     */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        Comparator<Object> comparator = (a, b) -> {
            Object x = Realm.value(a, field);
            Object y = Realm.value(b, field);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return ((Comparable<Object>) x).compareTo(y);
        };
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Never null; empty when nothing matches.
     */
    public RealmResults<E> findAll() {
        // The matches are copied into a list once, when the query runs, so later writes to the
        // store do not change the results, unlike Realm, whose RealmResults are live and follow
        // each committed write.
        return new RealmResults<>(realm, clazz, run());
    }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> kind) {
        final Field field = field(fieldName, kind);
        conditions.add(object -> {
            Object stored = Realm.value(object, field);
            if (stored == null || value == null) {
                return stored == value;
            }
            if (kind == Long.class) {
                return ((Number) stored).longValue() == ((Number) value).longValue();
            }
            return stored.equals(value);
        });
        return this;
    }

    private Field field(String fieldName, Class<?> kind) {
        Field field = Realm.field(clazz, fieldName);
        if (Realm.kind(field.getType()) != kind) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + clazz.getSimpleName() + " is "
                    + field.getType().getSimpleName() + ", not " + kind.getSimpleName() + ".");
        }
        return field;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmObject object : realm.store.table(clazz)) {
                boolean matches = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(object)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    found.add((E) object);
                }
            }
            if (order != null) {
                found.sort(order);
            }
        }
        return found;
    }
}
