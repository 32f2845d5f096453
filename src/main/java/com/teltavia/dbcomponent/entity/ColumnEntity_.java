/*
 * Describes ColumnEntity to the ObjectBox runtime with the same layout as AppEntity_: entity name
 * and ID, fifteen Property constants, the ID property, the cursor factory and an IdGetter.
 * ColumnEntityCursor reads the property IDs and __ID_GETTER from here, so changing a property's ID
 * changes which column put writes to. The getters return the static constants unchanged. Static
 * initialisation order matters: __INSTANCE must come before the properties, and __ALL_PROPERTIES
 * and __ID_PROPERTY after them.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity ColumnEntity.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class ColumnEntity_ implements EntityInfo<ColumnEntity> {

// Constants for easy and safe access from code
    public static final Class<ColumnEntity> __ENTITY_CLASS = ColumnEntity.class;
    public static final String __DB_NAME = "ColumnEntity";
    /**
     * Returned by getEntityId, and distinct from the entity ID 3 that AppEntity_ carries.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "ColumnEntity";
    public static final CursorFactory<ColumnEntity> __CURSOR_FACTORY = new ColumnEntityCursor.Factory();
    static final ColumnEntityIdGetter __ID_GETTER = new ColumnEntityIdGetter();
    public static final ColumnEntity_ __INSTANCE = new ColumnEntity_();
    /**
     * id is the only property flagged true as the ID property. Every other ColumnEntity property
     * is a plain String or boolean with no converter.
     */
    public static final Property<ColumnEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ColumnEntity> columnId = new Property<>(__INSTANCE, 1, 2, String.class, "columnId");
    public static final Property<ColumnEntity> code = new Property<>(__INSTANCE, 2, 3, String.class, "code");
    public static final Property<ColumnEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<ColumnEntity> templateCode = new Property<>(__INSTANCE, 4, 5, String.class, "templateCode");
    public static final Property<ColumnEntity> parentId = new Property<>(__INSTANCE, 5, 6, String.class, "parentId");
    public static final Property<ColumnEntity> parentCode = new Property<>(__INSTANCE, 6, 7, String.class, "parentCode");
    public static final Property<ColumnEntity> sortId = new Property<>(__INSTANCE, 7, 8, String.class, "sortId");
    public static final Property<ColumnEntity> sortNo = new Property<>(__INSTANCE, 8, 9, String.class, "sortNo");
    public static final Property<ColumnEntity> columnImageUrl = new Property<>(__INSTANCE, 9, 10, String.class, "columnImageUrl");
    public static final Property<ColumnEntity> columnUrl = new Property<>(__INSTANCE, 10, 11, String.class, "columnUrl");
    public static final Property<ColumnEntity> columnType = new Property<>(__INSTANCE, 11, 12, String.class, "columnType");
    /**
     * Ordinal and ID diverge here: showViewCount is at position 12 with ID 14, and selected is at
     * 13 with ID 13. ColumnEntityCursor therefore fetches IDs through .id rather than assuming
     * they follow the array.
     */
    public static final Property<ColumnEntity> showViewCount = new Property<>(__INSTANCE, 12, 14, boolean.class, "showViewCount");
    public static final Property<ColumnEntity> selected = new Property<>(__INSTANCE, 13, 13, boolean.class, "selected");
    public static final Property<ColumnEntity> synopsis = new Property<>(__INSTANCE, 14, 15, String.class, "synopsis");

    /**
     * Entries must stay in ordinal order, 0 through 14, matching the second constructor argument
     * of each property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ColumnEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        columnId,
        code,
        name,
        templateCode,
        parentId,
        parentCode,
        sortId,
        sortNo,
        columnImageUrl,
        columnUrl,
        columnType,
        showViewCount,
        selected,
        synopsis
    };

    public static final Property<ColumnEntity> __ID_PROPERTY = id;

    @Override
    public Class<ColumnEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ColumnEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ColumnEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ColumnEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ColumnEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used by ColumnEntityCursor.getId and through getIdGetter. It returns the long ID that put
     * assigned and stored with setId.
     */
    static final class ColumnEntityIdGetter implements IdGetter<ColumnEntity> {
        @Override
        public long getId(ColumnEntity object) {
            return object.getId();
        }
    }

}
