/*
 * Holds one column record stored by ObjectBox, keyed by the string id and carrying config, link,
 * image and scheduling strings as given. Serializable lets a whole column be passed between
 * components, and of applies a setup block to a fresh instance.
 */
package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity 
class ColumnInfoEntity : Serializable {
    /**
     * An indexId of 0 makes ObjectBox treat the object as new and assign the next id on put, while
     * a loaded id updates that row.
     */
    @Id
    var indexId: Long = 0

    var isEdit: Boolean = false
    var id: String = ""
    var configJson: String? = ""
    var name: String? = ""
    var parentId: String? = ""
    var relateColumnId: String? = ""
    var relateColumnName: String? = ""
    var outLink: String? = ""
    var templateCode: String? = ""
    var openType: String? = ""
    var targetColumnId: String? = ""
    var imageUrl2: String? = ""
    var imageUrl20: String? = ""
    var imageUrl3: String? = ""
    var imageUrl30: String? = ""
    var gifUrl: String? = ""
    var gifUrl3x: String? = ""
    var publishTime: String? = ""
    var offlineTime: String? = ""
    var sortNo: String? = ""
    /**
     * Stored, and matched by ColumnInfoManager's selected query; new columns start selected.
     */
    var selected = true

    companion object {
        @JvmStatic
        fun of(operation: ColumnInfoEntity.() -> Unit): ColumnInfoEntity {
            val entity = ColumnInfoEntity()
            entity.operation()

            return entity
        }
    }
}
