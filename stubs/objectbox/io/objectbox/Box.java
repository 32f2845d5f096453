/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app
 * calls. Puts go through the entity's generated Cursor in a transaction; reads make the object
 * with its no-argument constructor and set each property's field (through its converter, where
 * the property names one) from the stored values.
 */
package io.objectbox;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public T get(long id) {
        Map<Integer, Object> row;
        synchronized (store.tables) {
            row = store.table(info).rows.get(id);
        }
        return row == null ? null : read(id, row);
    }

    public List<T> getAll() {
        return internalFind(null, null);
    }

    public long put(T entity) {
        synchronized (store.tables) {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store, 0, 0), Cursor.newHandle(), store);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    @SafeVarargs
    public final void put(T... entities) {
        if (entities != null) {
            put(Arrays.asList(entities));
        }
    }

    public void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        // One transaction: other threads see all of them or none.
        synchronized (store.tables) {
            for (T entity : entities) {
                put(entity);
            }
        }
    }

    public boolean remove(T entity) {
        long id = info.getIdGetter().getId(entity);
        synchronized (store.tables) {
            return store.table(info).rows.remove(id) != null;
        }
    }

    @SafeVarargs
    public final void remove(T... entities) {
        if (entities != null) {
            remove(Arrays.asList(entities));
        }
    }

    public void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        synchronized (store.tables) {
            for (T entity : entities) {
                remove(entity);
            }
        }
    }

    public void removeAll() {
        synchronized (store.tables) {
            store.table(info).rows.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * For the stand-in's Query: the objects whose stored values (by property id) pass where (all
     * when null), in id order, or sorted by order when given.
     */
    public List<T> internalFind(Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order) {
        List<Map.Entry<Long, Map<Integer, Object>>> rows;
        synchronized (store.tables) {
            rows = new ArrayList<>(store.table(info).rows.entrySet());
        }
        if (where != null) {
            rows.removeIf(row -> !where.test(row.getValue()));
        }
        if (order != null) {
            rows.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        }
        List<T> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) {
            found.add(read(row.getKey(), row.getValue()));
        }
        return found;
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                property.setOn(entity, property.isId ? (Object) id : row.get(property.id));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read " + info.getEntityName() + " " + id, e);
        }
    }
}
