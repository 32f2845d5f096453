/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app
 * calls. Conditions (all of which must hold) and orders are kept over the stored values by
 * property id, as the store compares them.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    /** Order flag: largest first. */
    public static final int DESCENDING = 1;
    /** Order flag: strings compared with case (without it, case is ignored). */
    public static final int CASE_SENSITIVE = 2;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(row -> {
            Object stored = row.get(property.id);
            return stored instanceof String && (order == StringOrder.CASE_SENSITIVE
                    ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value));
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() == value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(row -> row.get(property.id) instanceof Number && (((Number) row.get(property.id)).longValue() != 0) == value);
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    /** Orders by the property (then by the earlier orders' ties); a value not stored sorts first. */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Object> values = (a, b) -> {
            if (a instanceof String) {
                return (flags & CASE_SENSITIVE) != 0 ? ((String) a).compareTo((String) b)
                        : ((String) a).compareToIgnoreCase((String) b);
            }
            if (a instanceof Double || a instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        };
        Comparator<Map<Integer, Object>> byProperty = Comparator.comparing(row -> row.get(property.id),
                Comparator.nullsFirst(values));
        if ((flags & DESCENDING) != 0) {
            byProperty = byProperty.reversed();
        }
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public Query<T> build() {
        List<Predicate<Map<Integer, Object>>> all = new ArrayList<>(conditions);
        return new Query<>(box, row -> all.stream().allMatch(c -> c.test(row)), order);
    }
}
