/*
 * Gives ObjectBox the metadata for SearchEntity: the properties id, keyword, searchType and
 * updateTime, the database and entity names, entity id 5, an id getter and the cursor factory.
 * SearchEntityCursor reads its property ids from the static fields here. The interface methods
 * return these same static values on every call.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.SearchTypeConverter;
import com.teltavia.dbcomponent.entity.type.SearchType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchEntity_ implements EntityInfo<SearchEntity> {

    /**
     * This is declared first because the Property fields below take it as their owner, and statics
     * initialize from top to bottom.
     */
    public static final SearchEntity_ __INSTANCE = new SearchEntity_();
    public static final Property<SearchEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SearchEntity> keyword = new Property<>(__INSTANCE, 1, 2, String.class, "keyword");

    /**
     * The value is stored as an int but exposed as SearchType. The last two arguments name the
     * converter class and the Java-side type, and SearchEntityCursor applies the same converter
     * when writing.
     */
    public static final Property<SearchEntity> searchType = new Property<>(__INSTANCE, 2, 3, int.class, "searchType", false, "searchType", SearchTypeConverter.class, SearchType.class);

    public static final Property<SearchEntity> updateTime = new Property<>(__INSTANCE, 3, 4, long.class, "updateTime");
    /**
     * The array order must follow the ordinals 0 to 3 given to the properties above.
     */
    public static final Property<SearchEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        keyword,
        searchType,
        updateTime
    };
    public static final Property<SearchEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "SearchEntity";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "SearchEntity";
    public static final Class<SearchEntity> __ENTITY_CLASS = SearchEntity.class;
    public static final CursorFactory<SearchEntity> __CURSOR_FACTORY = new SearchEntityCursor.Factory();
    /**
     * This is package-private so SearchEntityCursor can reuse the same getter as its ID_GETTER.
     */
    static final SearchEntityIdGetter __ID_GETTER = new SearchEntityIdGetter();

    @Override
    public Class<SearchEntity> getEntityClass() {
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
    public Property<SearchEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class SearchEntityIdGetter implements IdGetter<SearchEntity> {
        @Override
        public long getId(SearchEntity object) {
            return object.getId();
        }
    }
}
