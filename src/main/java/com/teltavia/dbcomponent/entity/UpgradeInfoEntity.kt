/*
 * Holds one upgrade record with version fields, url, publish time and update text, all as strings.
 */
package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity 
class UpgradeInfoEntity : Serializable {
    /**
     * The id stays 1 unless changed, so a new put replaces the stored record.
     */
    @Id(assignable = true)
    var id: Long = 1

    var name: String = ""
    var minVersion: String = ""
    var publishTime: String = ""
    var url: String = ""
    var vesionNo: String = ""
    var versionType: String = ""
    var viewVersion: String = ""
    var updateContext: String = ""
}
