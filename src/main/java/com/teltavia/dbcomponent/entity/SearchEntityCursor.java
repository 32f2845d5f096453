/*
 * Writes SearchEntity objects into ObjectBox. put reads the keyword, search type and update time,
 * passes them with their property ids to a single native collect call, and stores the id that call
 * returns back on the entity. The property ids are copied once from SearchEntity_ into static
 * ints, and Factory lets the store build a cursor for each transaction.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.SearchTypeConverter;
import com.teltavia.dbcomponent.entity.type.SearchType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchEntityCursor extends Cursor<SearchEntity> {

    /**
     * Each cursor has its own converter, which turns a SearchType into the int written to the
     * searchType property.
     */
    private final SearchTypeConverter searchTypeConverter = new SearchTypeConverter();
    private static final SearchEntity_.SearchEntityIdGetter ID_GETTER = SearchEntity_.__ID_GETTER;

    private static final int __ID_keyword = SearchEntity_.keyword.id;
    private static final int __ID_searchType = SearchEntity_.searchType.id;
    private static final int __ID_updateTime = SearchEntity_.updateTime.id;

    public SearchEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SearchEntity entity) {
        String keyword = entity.getKeyword();
        // A slot id of 0 tells the collect call to skip that slot, so a null keyword is left
        // unwritten instead of being stored.
        int __id2 = keyword != null ? __ID_keyword : 0;
        SearchType searchType = entity.getSearchType();
        int __id3 = searchType != null ? __ID_searchType : 0;

        // Slots are read by position, and unused ones are passed as id 0 with a null or 0 value.
        // Only keyword, updateTime and the converted searchType are filled. Passing FIRST together
        // with COMPLETE makes this single call a whole put.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, keyword, 0, null, 0, null,
                0, null, __ID_updateTime, entity.getUpdateTime(),
                __id3, __id3 != 0 ? searchTypeConverter.convertToDatabaseValue(searchType) : 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // The assigned id is written back, so the object carries the id it now has in the store.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SearchEntity> {
        @Override
        public Cursor<SearchEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchEntityCursor(tx, cursor, boxStore);
        }
    }
}
