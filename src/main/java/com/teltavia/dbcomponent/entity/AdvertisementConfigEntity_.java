/*
 * Describes AdvertisementConfigEntity to ObjectBox. One shared instance carries the property
 * table, the id property, the names, the entity id, and the factory and id getter the store uses
 * to open cursors and read ids. AdvertisementConfigEntityCursor reads its property ids and id
 * getter from these static fields.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AdvertisementConfigEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvertisementConfigEntity_ implements EntityInfo<AdvertisementConfigEntity> {

    /**
     * Declared before the properties because each Property constructor takes this instance. Static
     * fields initialise top to bottom, so if this line moved below them they would be built with
     * null.
     */
    public final static AdvertisementConfigEntity_ __INSTANCE = new AdvertisementConfigEntity_();

    /**
     * The two numbers are the ordinal (the position in __ALL_PROPERTIES) and the model property
     * id. True marks the id property. Ordinals start at 0 while this id property has id 1.
     */
    public final static Property<AdvertisementConfigEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AdvertisementConfigEntity> imgVersion = new Property<>(__INSTANCE, 1, 2, String.class, "imgVersion");

    public final static Property<AdvertisementConfigEntity> isExpired = new Property<>(__INSTANCE, 2, 3, String.class, "isExpired");

    public final static Property<AdvertisementConfigEntity> isShowAdver = new Property<>(__INSTANCE, 3, 4, String.class, "isShowAdver");

    /**
     * The order must follow the ordinals 0 to 3 given in each constructor.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AdvertisementConfigEntity>[] __ALL_PROPERTIES = new Property[] {
            id,
            imgVersion,
            isExpired,
            isShowAdver
    };

    public final static Property<AdvertisementConfigEntity> __ID_PROPERTY = id;

    public final static String __DB_NAME = "AdvertisementConfigEntity";

    public final static int __ENTITY_ID = 7;

    public final static String __ENTITY_NAME = "AdvertisementConfigEntity";

    public final static Class<AdvertisementConfigEntity> __ENTITY_CLASS = AdvertisementConfigEntity.class;

    public final static CursorFactory<AdvertisementConfigEntity> __CURSOR_FACTORY = new AdvertisementConfigEntityCursor.Factory();
    final static AdvertisementConfigEntityIdGetter __ID_GETTER = new AdvertisementConfigEntityIdGetter();

    @Override
    public Class<AdvertisementConfigEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AdvertisementConfigEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AdvertisementConfigEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AdvertisementConfigEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AdvertisementConfigEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the literal 7, which must stay equal to __ENTITY_ID if either one changes.
     */
    @Override
    public int getEntityId() {
        return 7;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId goes through this getter.
     */
    static final class AdvertisementConfigEntityIdGetter implements IdGetter<AdvertisementConfigEntity> {
        @Override
        public long getId(AdvertisementConfigEntity object) {
            return object.getId();
        }
    }
}
