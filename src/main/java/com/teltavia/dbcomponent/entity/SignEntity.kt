/*
 * Records a userId with an updateTime and a closed flag, built through of.
 */
package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SignEntity {
    /**
     * An id of 0 lets ObjectBox assign a new id on put, so several rows can be stored.
     */
    @Id
    var id: Long = 0

    var updateTime: Long = 0
    var userId: String = ""
    var closed: Boolean = false /*是否不再显示*/

    companion object {
        @JvmStatic
        fun of(operation: SignEntity.() -> Unit): SignEntity {
            val signEntity = SignEntity()
            signEntity.operation()

            return signEntity
        }
    }
}
