/*
 * Supplies ObjectBox with the metadata for SignEntity: the id, userId, closed and updateTime
 * properties, the names, entity id 6, the id getter and the cursor factory. All of these are held
 * in static fields that the interface methods return. SignEntityCursor takes its property ids from
 * here.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SignEntity_ implements EntityInfo<SignEntity> {

    /**
     * This must precede the properties, which receive it as their owner while statics initialize
     * top to bottom.
     */
    public static final SignEntity_ __INSTANCE = new SignEntity_();
    public static final Property<SignEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SignEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * closed is ordinal 2 but property id 4, while updateTime is ordinal 3 with id 3.
     * SignEntityCursor writes each value under the id, not the ordinal.
     */
    public static final Property<SignEntity> closed = new Property<>(__INSTANCE, 2, 4, boolean.class, "closed");

    public static final Property<SignEntity> updateTime = new Property<>(__INSTANCE, 3, 3, long.class, "updateTime");
    /**
     * The array is kept in ordinal order and declared after the properties, so none of its entries
     * are null.
     */
    public static final Property<SignEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        closed,
        updateTime
    };
    public static final Property<SignEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "SignEntity";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "SignEntity";
    public static final Class<SignEntity> __ENTITY_CLASS = SignEntity.class;
    public static final CursorFactory<SignEntity> __CURSOR_FACTORY = new SignEntityCursor.Factory();
    /**
     * This is the same instance the cursor keeps as ID_GETTER.
     */
    static final SignEntityIdGetter __ID_GETTER = new SignEntityIdGetter();

    @Override
    public Class<SignEntity> getEntityClass() {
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
    public Property<SignEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SignEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SignEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SignEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class SignEntityIdGetter implements IdGetter<SignEntity> {
        @Override
        public long getId(SignEntity object) {
            return object.getId();
        }
    }
}
