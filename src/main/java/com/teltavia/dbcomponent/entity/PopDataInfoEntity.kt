/*
 * Stores popup content: image, link, slide and share details, with isAllowShare kept as a string
 * rather than a boolean.
 */
package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity 
class PopDataInfoEntity : Serializable {
    /**
     * The id is assignable and defaults to 1, so each put of a default object writes row 1 and
     * replaces the stored popup.
     */
    @Id(assignable = true)
    var id: Long = 1
    var isAllowShare: String = ""
    var popImgUrl: String? = ""
    var popLinkUrl: String? = ""
    var popShareImageUrl: String? = ""
    var popShareSynopsis: String? = ""
    var popShareTitle: String? = ""
    var popShareUrl: String? = ""
    var popSlide: String? = ""

    companion object {
        @JvmStatic
        fun of(operation: PopDataInfoEntity.() -> Unit): PopDataInfoEntity {
            val entity = PopDataInfoEntity()
            entity.operation()

            return entity
        }
    }
}
