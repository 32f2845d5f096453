/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app
 * calls. The data lives in memory, one set of tables per store directory, kept for the process:
 * a store opened again on the same directory sees what was put before; deleteAllFiles clears it.
 */
package io.objectbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    /** One entity's rows: values by property id, under the object id. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
    }

    private static final Map<String, Map<String, Table>> FILES = new HashMap<>();

    /** Lock and data of this store: the tables of its directory. */
    final Map<String, Table> tables;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory, byte[] model, Iterable<EntityInfo<?>> entityInfos) {
        // The model (ModelBuilder) names each entity and property with its id: "Entity id", "Entity.property id".
        Map<String, String> modelIds = new HashMap<>();
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split(" ");
            if (parts.length == 2) {
                modelIds.put(parts[0], parts[1]);
            }
        }
        for (EntityInfo<?> info : entityInfos) {
            if (!String.valueOf(info.getEntityId()).equals(modelIds.get(info.getDbName()))) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (ID: " + info.getEntityId()
                        + ") is not in the model");
            }
            for (Property<?> p : info.getAllProperties()) {
                if (!String.valueOf(p.id).equals(modelIds.get(info.getDbName() + "." + p.dbName))) {
                    throw new IllegalStateException("Property " + info.getDbName() + "." + p.dbName + " (ID: " + p.id
                            + ") is not in the model");
                }
            }
            entities.put(info.getEntityClass(), info);
        }
        synchronized (FILES) {
            tables = FILES.computeIfAbsent(directory.getAbsolutePath(), k -> new HashMap<>());
        }
    }

    public static boolean deleteAllFiles(Object androidContext, String customDbNameOrNull) {
        File directory = BoxStoreBuilder.androidDbDir(androidContext, customDbNameOrNull);
        synchronized (FILES) {
            FILES.remove(directory.getAbsolutePath());
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
                if (info == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    Table table(EntityInfo<?> info) {
        return tables.computeIfAbsent(info.getDbName(), k -> new Table());
    }

    /** Writes one object's values; a key of 0 takes the next id. Returns the object's id. */
    long write(EntityInfo<?> info, long key, Map<Integer, Object> values) {
        synchronized (tables) {
            Table table = table(info);
            long id = key != 0 ? key : table.lastId + 1;
            table.lastId = Math.max(table.lastId, id);
            table.rows.put(id, values);
            return id;
        }
    }
}
