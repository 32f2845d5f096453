/*
 * Stores search-history keywords in ObjectBox, grouped by SearchType. Lookups match keyword and
 * type exactly, and the keyword comparison is case-sensitive, so "Kotlin" and "kotlin" are
 * separate entries. putKeyword keeps at most one entry per keyword and type, which getKeyword
 * relies on because findUnique expects no more than one match.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.SearchEntity
import com.teltavia.dbcomponent.entity.SearchEntity_
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.objectbox.ObjectBoxTableManager
import io.objectbox.query.QueryBuilder

class SearchManager : ObjectBoxTableManager<SearchEntity>() {

    override fun getEntityClass() = SearchEntity::class.java

    fun getKeyword(keyword: String, type: SearchType): SearchEntity? {
        return mBox.query()
            .equal(SearchEntity_.keyword, keyword, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(SearchEntity_.searchType, type.value.toLong())
            .build().findUnique()
    }

    /**
     * Newest first: updateTime is sorted descending, so a keyword refreshed by putKeyword moves to
     * the head of the list.
     */
    fun getListBySearchType(type: SearchType): List<SearchEntity> {
        return mBox.query()
            .equal(SearchEntity_.searchType, type.value.toLong())
            .order(SearchEntity_.updateTime, QueryBuilder.DESCENDING).build()
            .find()
    }

    /**
     * Removes only the one entry matching both keyword and type; clearBySearchType removes every
     * entry of a type.
     */
    fun removeBySearchType(keyword: String, type: SearchType) {
        val item = getKeyword(keyword, type)
        if (item != null) remove(item)
    }

    fun clearBySearchType(type: SearchType) {
        val list = getListBySearchType(type)
        if (list.isNotEmpty()) remove(list)
    }

    fun putKeyword(keyword: String, type: SearchType) {
        getKeyword(keyword, type)?.apply {
            updateTime = System.currentTimeMillis()
            add(this)
        } ?: run {
            add(SearchEntity.of {
                this.keyword = keyword
                this.searchType = type
                this.updateTime = System.currentTimeMillis()
            })
        }
    }
}
