/*
 * Holds the ObjectBox model of AdvertisementInfoEntity: sixteen Property descriptors (the long id,
 * fourteen strings and the int showTime), the entity id 8, its names, and the factory and id
 * getter the store uses. AdvertisementInfoEntityCursor takes its property ids and id getter from
 * these static fields, so renumbering a property here changes what the cursor writes.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AdvertisementInfoEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvertisementInfoEntity_ implements EntityInfo<AdvertisementInfoEntity> {

    /**
     * Must be initialised first, because every Property below receives it and static fields run
     * top to bottom.
     */
    public final static AdvertisementInfoEntity_ __INSTANCE = new AdvertisementInfoEntity_();

    /**
     * The arguments are ordinal, property id, Java type and name; the trailing true and db name
     * mark the id property. Property ids run one ahead of ordinals, so for example fullImageUrl is
     * ordinal 1 with id 2.
     */
    public final static Property<AdvertisementInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AdvertisementInfoEntity> fullImageUrl = new Property<>(__INSTANCE, 1, 2, String.class, "fullImageUrl");

    public final static Property<AdvertisementInfoEntity> halfImageUrl = new Property<>(__INSTANCE, 2, 3, String.class, "halfImageUrl");

    public final static Property<AdvertisementInfoEntity> imageUrl = new Property<>(__INSTANCE, 3, 4, String.class, "imageUrl");

    public final static Property<AdvertisementInfoEntity> isAllowShare = new Property<>(__INSTANCE, 4, 5, String.class, "isAllowShare");

    public final static Property<AdvertisementInfoEntity> linkUrl = new Property<>(__INSTANCE, 5, 6, String.class, "linkUrl");

    public final static Property<AdvertisementInfoEntity> shareDescription = new Property<>(__INSTANCE, 6, 7, String.class, "shareDescription");

    public final static Property<AdvertisementInfoEntity> shareImgUrl = new Property<>(__INSTANCE, 7, 8, String.class, "shareImgUrl");

    public final static Property<AdvertisementInfoEntity> shareTitle = new Property<>(__INSTANCE, 8, 9, String.class, "shareTitle");

    public final static Property<AdvertisementInfoEntity> shareUrlQQ = new Property<>(__INSTANCE, 9, 10, String.class, "shareUrlQQ");

    public final static Property<AdvertisementInfoEntity> shareUrlQzone = new Property<>(__INSTANCE, 10, 11, String.class, "shareUrlQzone");

    public final static Property<AdvertisementInfoEntity> shareUrlWeibo = new Property<>(__INSTANCE, 11, 12, String.class, "shareUrlWeibo");

    public final static Property<AdvertisementInfoEntity> shareUrlWx = new Property<>(__INSTANCE, 12, 13, String.class, "shareUrlWx");

    public final static Property<AdvertisementInfoEntity> shareUrlWxMoments = new Property<>(__INSTANCE, 13, 14, String.class, "shareUrlWxMoments");

    /**
     * The only property besides the id that is not a String. The cursor therefore writes it in a
     * numeric slot and never skips it.
     */
    public final static Property<AdvertisementInfoEntity> showTime = new Property<>(__INSTANCE, 14, 15, int.class, "showTime");

    public final static Property<AdvertisementInfoEntity> sourceId = new Property<>(__INSTANCE, 15, 16, String.class, "sourceId");

    /**
     * Listed in ordinal order 0 to 15, matching the first constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AdvertisementInfoEntity>[] __ALL_PROPERTIES = new Property[] {
            id,
            fullImageUrl,
            halfImageUrl,
            imageUrl,
            isAllowShare,
            linkUrl,
            shareDescription,
            shareImgUrl,
            shareTitle,
            shareUrlQQ,
            shareUrlQzone,
            shareUrlWeibo,
            shareUrlWx,
            shareUrlWxMoments,
            showTime,
            sourceId
    };

    public final static Property<AdvertisementInfoEntity> __ID_PROPERTY = id;

    public final static String __DB_NAME = "AdvertisementInfoEntity";

    /**
     * getEntityId returns the literal 8 rather than this field, so the two must be edited
     * together.
     */
    public final static int __ENTITY_ID = 8;

    public final static String __ENTITY_NAME = "AdvertisementInfoEntity";

    public final static Class<AdvertisementInfoEntity> __ENTITY_CLASS = AdvertisementInfoEntity.class;

    /**
     * Hands out AdvertisementInfoEntityCursor instances and is returned by getCursorFactory.
     */
    public final static CursorFactory<AdvertisementInfoEntity> __CURSOR_FACTORY = new AdvertisementInfoEntityCursor.Factory();
    /**
     * Package-private so that the cursor, in the same package, can hold this same getter in its
     * ID_GETTER field.
     */
    final static AdvertisementInfoEntityIdGetter __ID_GETTER = new AdvertisementInfoEntityIdGetter();

    @Override
    public Class<AdvertisementInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AdvertisementInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AdvertisementInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AdvertisementInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AdvertisementInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    /**
     * Used by the cursor's getId to read the id straight from the entity.
     */
    static final class AdvertisementInfoEntityIdGetter implements IdGetter<AdvertisementInfoEntity> {
        @Override
        public long getId(AdvertisementInfoEntity object) {
            return object.getId();
        }
    }
}
