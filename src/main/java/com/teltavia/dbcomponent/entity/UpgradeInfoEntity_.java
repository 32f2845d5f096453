/*
 * Describes the UpgradeInfoEntity type to ObjectBox. A shared singleton reports the entity id,
 * names, id getter and cursor factory, and one static Property per stored field serves queries.
 * Each EntityInfo method only returns a static field set up when the class loads.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UpgradeInfoEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UpgradeInfoEntity_ implements EntityInfo<UpgradeInfoEntity> {

    public static final String __DB_NAME = "UpgradeInfoEntity";

    /**
     * Entity id in the store's model; UserEntity_ uses 1, so each entity type keeps its own
     * number.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "UpgradeInfoEntity";

    public static final Class<UpgradeInfoEntity> __ENTITY_CLASS = UpgradeInfoEntity.class;

    /**
     * The store calls this factory to open an UpgradeInfoEntityCursor inside a transaction
     * whenever it reads or writes this entity.
     */
    public static final CursorFactory<UpgradeInfoEntity> __CURSOR_FACTORY = new UpgradeInfoEntityCursor.Factory();

    static final UpgradeInfoEntityIdGetter __ID_GETTER = new UpgradeInfoEntityIdGetter();

    /**
     * Kept above the Property fields because each one passes this instance to its constructor;
     * static fields initialize in textual order, so moving it lower would hand them null.
     */
    public final static UpgradeInfoEntity_ __INSTANCE = new UpgradeInfoEntity_();

    /**
     * Arguments are the owning info, the ordinal (position in __ALL_PROPERTIES), the model
     * property id, the Java type and name, and for the key the id flag and database name; here
     * ordinal 0, id 1.
     */
    public final static Property<UpgradeInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * From here each property id is its ordinal plus one, e.g. minVersion is ordinal 1 and id 2,
     * viewVersion ordinal 8 and id 9.
     */
    public final static Property<UpgradeInfoEntity> minVersion = new Property<>(__INSTANCE, 1, 2, String.class, "minVersion");

    public final static Property<UpgradeInfoEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<UpgradeInfoEntity> publishTime = new Property<>(__INSTANCE, 3, 4, String.class, "publishTime");

    public final static Property<UpgradeInfoEntity> updateContext = new Property<>(__INSTANCE, 4, 5, String.class, "updateContext");

    public final static Property<UpgradeInfoEntity> url = new Property<>(__INSTANCE, 5, 6, String.class, "url");

    public final static Property<UpgradeInfoEntity> versionType = new Property<>(__INSTANCE, 6, 7, String.class, "versionType");

    public final static Property<UpgradeInfoEntity> vesionNo = new Property<>(__INSTANCE, 7, 8, String.class, "vesionNo");

    public final static Property<UpgradeInfoEntity> viewVersion = new Property<>(__INSTANCE, 8, 9, String.class, "viewVersion");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UpgradeInfoEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            minVersion,
            name,
            publishTime,
            updateContext,
            url,
            versionType,
            vesionNo,
            viewVersion
    };

    public final static Property<UpgradeInfoEntity> __ID_PROPERTY = id;

    @Override
    public Class<UpgradeInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UpgradeInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UpgradeInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UpgradeInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UpgradeInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity so the store can tell a new object, id 0, from a
     * stored one.
     */
    static final class UpgradeInfoEntityIdGetter implements IdGetter<UpgradeInfoEntity> {
        @Override
        public long getId(UpgradeInfoEntity object) {
            return object.getId();
        }
    }

}
