/*
 * Describes the AppEntity type to the ObjectBox runtime. It holds the entity name and ID, one
 * Property object per stored field, the ID property, the factory that opens cursors, and an
 * IdGetter that reads an object's ID. The EntityInfo getters return these static constants
 * unchanged, so the runtime and queries built with QueryBuilder share the same Property instances.
 * Static fields are initialised from top to bottom. That is why __INSTANCE comes before the
 * properties that take it, and __ALL_PROPERTIES and __ID_PROPERTY come after them.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity AppEntity.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class AppEntity_ implements EntityInfo<AppEntity> {

// Constants for easy and safe access from code
    public static final Class<AppEntity> __ENTITY_CLASS = AppEntity.class;
    public static final String __DB_NAME = "AppEntity";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "AppEntity";
    public static final CursorFactory<AppEntity> __CURSOR_FACTORY = new AppEntityCursor.Factory();
    static final AppEntityIdGetter __ID_GETTER = new AppEntityIdGetter();
    public static final AppEntity_ __INSTANCE = new AppEntity_();
    /**
     * In each Property the second argument is the ordinal, the position in __ALL_PROPERTIES. The
     * third is the property ID that cursors read through Property.id, and true marks id as the ID
     * property.
     */
    public static final Property<AppEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AppEntity> versionCode = new Property<>(__INSTANCE, 1, 2, String.class, "versionCode");
    public static final Property<AppEntity> versionName = new Property<>(__INSTANCE, 2, 3, String.class, "versionName");
    public static final Property<AppEntity> minVersionCode = new Property<>(__INSTANCE, 3, 4, String.class, "minVersionCode");
    public static final Property<AppEntity> updateContext = new Property<>(__INSTANCE, 4, 5, String.class, "updateContext");
    public static final Property<AppEntity> updateTitle = new Property<>(__INSTANCE, 5, 6, String.class, "updateTitle");
    public static final Property<AppEntity> apkUrl = new Property<>(__INSTANCE, 6, 7, String.class, "apkUrl");
    public static final Property<AppEntity> columnVersion = new Property<>(__INSTANCE, 7, 8, String.class, "columnVersion");
    public static final Property<AppEntity> imageVersion = new Property<>(__INSTANCE, 8, 9, String.class, "imageVersion");
    /**
     * Ordinal and ID can differ. loadImageUrl sits at position 9 but has ID 11, while loadTime at
     * position 11 has ID 10, so code that addresses a column must use .id and not the array index.
     */
    public static final Property<AppEntity> loadImageUrl = new Property<>(__INSTANCE, 9, 11, String.class, "loadImageUrl");
    public static final Property<AppEntity> loadLinkUrl = new Property<>(__INSTANCE, 10, 12, String.class, "loadLinkUrl");
    public static final Property<AppEntity> loadTime = new Property<>(__INSTANCE, 11, 10, int.class, "loadTime");
    /**
     * The three list properties are stored as String and converted to and from a List on the
     * entity through StringListConverter. Here false marks them as non-ID properties.
     */
    public static final Property<AppEntity> loadImageUrlList = new Property<>(__INSTANCE, 12, 13, String.class, "loadImageUrlList", false, "loadImageUrlList", com.teltavia.dbcomponent.entity.converter.StringListConverter.class, List.class);
    public static final Property<AppEntity> loadLinkUrlList = new Property<>(__INSTANCE, 13, 14, String.class, "loadLinkUrlList", false, "loadLinkUrlList", com.teltavia.dbcomponent.entity.converter.StringListConverter.class, List.class);
    public static final Property<AppEntity> loadTimeList = new Property<>(__INSTANCE, 14, 15, String.class, "loadTimeList", false, "loadTimeList", com.teltavia.dbcomponent.entity.converter.StringListConverter.class, List.class);

    /**
     * Entries must stay in ordinal order, 0 through 14, because a property's ordinal names its
     * slot in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        versionCode,
        versionName,
        minVersionCode,
        updateContext,
        updateTitle,
        apkUrl,
        columnVersion,
        imageVersion,
        loadImageUrl,
        loadLinkUrl,
        loadTime,
        loadImageUrlList,
        loadLinkUrlList,
        loadTimeList
    };

    public static final Property<AppEntity> __ID_PROPERTY = id;

    @Override
    public Class<AppEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<AppEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppEntity> getCursorFactory() {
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
     * Reads an object's ID by calling AppEntity.getId, and the runtime reaches it through
     * getIdGetter. It is package-private so cursors in the same package can use the shared
     * __ID_GETTER.
     */
    static final class AppEntityIdGetter implements IdGetter<AppEntity> {
        @Override
        public long getId(AppEntity object) {
            return object.getId();
        }
    }

}
