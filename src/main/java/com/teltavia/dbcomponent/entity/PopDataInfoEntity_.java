/*
 * Describes to ObjectBox how PopDataInfoEntity is stored: one id property and eight String
 * properties, the entity's database name, its numeric entity id, how to read an object's id, and
 * which factory creates its cursor. Every value is held in a static final field. The interface
 * methods only return those fields, so __INSTANCE acts as the one shared descriptor that each
 * Property points back to.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PopDataInfoEntity_ implements EntityInfo<PopDataInfoEntity> {

    /**
     * This must stay above the properties. Static fields initialize in textual order, and each
     * Property constructor below receives this instance, which would still be null if it were
     * declared later.
     */
    public static final PopDataInfoEntity_ __INSTANCE = new PopDataInfoEntity_();
    /**
     * The arguments are the owner, ordinal, property id, Java type, name, id flag and database
     * name. The true flag marks this property as the primary key.
     */
    public static final Property<PopDataInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The ordinal is the position in __ALL_PROPERTIES, and the second number is the property id.
     * In this entity each id is the ordinal plus one; for example, popSlide has ordinal 8 and id
     * 9.
     */
    public static final Property<PopDataInfoEntity> isAllowShare = new Property<>(__INSTANCE, 1, 2, String.class, "isAllowShare");
    public static final Property<PopDataInfoEntity> popImgUrl = new Property<>(__INSTANCE, 2, 3, String.class, "popImgUrl");
    public static final Property<PopDataInfoEntity> popLinkUrl = new Property<>(__INSTANCE, 3, 4, String.class, "popLinkUrl");
    public static final Property<PopDataInfoEntity> popShareImageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "popShareImageUrl");
    public static final Property<PopDataInfoEntity> popShareSynopsis = new Property<>(__INSTANCE, 5, 6, String.class, "popShareSynopsis");
    public static final Property<PopDataInfoEntity> popShareTitle = new Property<>(__INSTANCE, 6, 7, String.class, "popShareTitle");
    public static final Property<PopDataInfoEntity> popShareUrl = new Property<>(__INSTANCE, 7, 8, String.class, "popShareUrl");
    public static final Property<PopDataInfoEntity> popSlide = new Property<>(__INSTANCE, 8, 9, String.class, "popSlide");
    /**
     * The entries are listed in ordinal order. The array is declared after every property, because
     * an earlier declaration would capture null entries.
     */
    public static final Property<PopDataInfoEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        isAllowShare,
        popImgUrl,
        popLinkUrl,
        popShareImageUrl,
        popShareSynopsis,
        popShareTitle,
        popShareUrl,
        popSlide
    };
    public static final Property<PopDataInfoEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "PopDataInfoEntity";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "PopDataInfoEntity";
    public static final Class<PopDataInfoEntity> __ENTITY_CLASS = PopDataInfoEntity.class;
    /**
     * A single shared factory instance; getCursorFactory returns it on every call.
     */
    public static final CursorFactory<PopDataInfoEntity> __CURSOR_FACTORY = new PopDataInfoEntityCursor.Factory();
    static final PopDataInfoEntityIdGetter __ID_GETTER = new PopDataInfoEntityIdGetter();

    @Override
    public Class<PopDataInfoEntity> getEntityClass() {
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
    public Property<PopDataInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PopDataInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PopDataInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PopDataInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class PopDataInfoEntityIdGetter implements IdGetter<PopDataInfoEntity> {
        @Override
        public long getId(PopDataInfoEntity object) {
            // There is no null check, so a null object throws NullPointerException here.
            return object.getId();
        }
    }
}
