// Stands in for the Realm library's RealmQuery: conditions on fields (by name) of the model objects kept
// by the in-memory replacement (io.realm.Realm), then sort/distinct in the order called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filters by scanning the stored objects of the class in insertion order and reading each named
 * field by reflection, then sorts and de-duplicates in the order the steps were added.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    /** Sort and distinct steps, applied in the order called: a Field with a Sort, or a Field alone. */
    private final List<Object[]> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        realm.checkIfValid();
        // A dotted name that follows a link is not resolved here: field() throws
        // IllegalArgumentException for it, unlike Realm, which queries across the linked object.
        fields.add(RealmStore.field(clazz, fieldName));
        conditions.add(condition);
        return this;
    }

    /** Values compare as numbers when both are numbers (an int field equals a long value), else by equals. */
    static boolean same(Object a, Object b) {
        // No field type is checked: a value of another type, such as an Integer against a String
        // field, simply fails to match here, unlike Realm, which rejects a query whose value type
        // does not fit the field.
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return same(v, value);
            }
        });
    }

    private RealmQuery<E> notEqual(String fieldName, final Object value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return !same(v, value);
            }
        });
    }

    /** sign: the wanted sign of compare(field, value); orEqual also accepts 0. Null fields never match. */
    private RealmQuery<E> compareTo(String fieldName, final Object value, final int sign, final boolean orEqual) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                if (v == null) {
                    return false;
                }
                int c = Integer.signum(compare(v, value));
                return c == sign || (orEqual && c == 0);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compareTo(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compareTo(fieldName, value, -1, true);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compareTo(fieldName, value, 1, false);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        steps.add(new Object[]{RealmStore.field(clazz, fieldName), sortOrder});
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        steps.add(new Object[]{RealmStore.field(clazz, fieldName)});
        return this;
    }

    RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.fields.addAll(fields);
        copy.conditions.addAll(conditions);
        copy.steps.addAll(steps);
        return copy;
    }

    /** Runs the query over the stored objects. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkIfValid();
        List<E> result = new ArrayList<>();
        rows:
        for (Object row : realm.store.rows(clazz)) {
            for (int i = 0; i < conditions.size(); i++) {
                if (!conditions.get(i).matches(RealmStore.get(row, fields.get(i)))) {
                    continue rows;
                }
            }
            result.add((E) row);
        }
        for (Object[] step : steps) {
            final Field field = (Field) step[0];
            if (step.length == 2) {
                final int direction = step[1] == Sort.DESCENDING ? -1 : 1;
                Collections.sort(result, new Comparator<E>() {
                    @Override
                    public int compare(E a, E b) {
                        return direction * RealmQuery.compare(RealmStore.get(a, field), RealmStore.get(b, field));
                    }
                });
            } else {
                Set<Object> seen = new HashSet<>();
                List<E> distinct = new ArrayList<>();
                for (E e : result) {
                    Object v = RealmStore.get(e, field);
                    if (seen.add(v instanceof Number ? ((Number) v).longValue() : v)) {
                        distinct.add(e);
                    }
                }
                result = distinct;
            }
        }
        return result;
    }

    Realm getRealm() {
        return realm;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy(), false);
    }

    /** The results are ready at once; a change listener added to them is called once, on this thread's looper. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(copy(), true);
    }

    public E findFirst() {
        List<E> result = evaluate();
        return result.isEmpty() ? null : result.get(0);
    }
}
