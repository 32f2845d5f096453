/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app's
 * generated *_ classes call. One stored property: its model id (the key its value is kept under),
 * the entity field of that name, its database type and, for a converted field, its converter.
 */
package io.objectbox;

import java.io.Serializable;
import java.lang.reflect.Field;

import io.objectbox.converter.PropertyConverter;

public class Property<ENTITY> implements Serializable {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    public final Class<? extends PropertyConverter<?, ?>> converterClass;
    public final Class<?> customType;

    private transient Field field;
    private transient PropertyConverter<Object, Object> converter;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter<?, ?>> converterClass, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
    }

    /** Sets the field of this name on a read object from the stored value (null when none was stored). */
    @SuppressWarnings("unchecked")
    void setOn(Object object, Object stored) throws ReflectiveOperationException {
        if (field == null) {
            for (Class<?> c = object.getClass(); field == null && c != null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // Declared higher up.
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(object.getClass().getName() + "." + name);
            }
            field.setAccessible(true);
        }
        Object value = databaseValue(stored);
        if (converterClass != null) {
            if (converter == null) {
                converter = (PropertyConverter<Object, Object>) converterClass.getDeclaredConstructor().newInstance();
            }
            value = converter.convertToEntityProperty(value);
        }
        field.set(object, value);
    }

    /** The stored value as this property's database type; a missing scalar reads as 0 (false). */
    private Object databaseValue(Object stored) {
        if (stored == null && (!type.isPrimitive() || converterClass != null)) {
            return null;
        }
        if (type == String.class || type == byte[].class) {
            return stored;
        }
        Number n = stored == null ? 0 : (Number) stored;
        if (type == boolean.class || type == Boolean.class) {
            return n.longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        return stored;
    }
}
