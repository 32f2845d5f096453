/*
 * Records one search keyword with its type and an updateTime value, built through of.
 */
package com.teltavia.dbcomponent.entity

import com.teltavia.dbcomponent.entity.type.SearchType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SearchEntity {
    /**
     * An id of 0 lets ObjectBox assign a new id on put, so each fresh entity adds a row.
     */
    @Id
    var id: Long = 0

    var keyword: String = ""
    var searchType: SearchType? = null
    var updateTime: Long = 0

    companion object {

        @JvmStatic
        fun of(operation: SearchEntity.() -> Unit): SearchEntity {
            val searchEntity = SearchEntity()
            searchEntity.operation()

            return searchEntity
        }
    }
}
