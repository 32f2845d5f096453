/*
 * Stores app settings: image, night, push, location, share and standard switches, all starting
 * off, plus versionCode and web font size.
 */
package com.teltavia.dbcomponent.entity

import com.teltavia.dbcomponent.entity.type.WebFontSize
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity 
class SettingEntity {
    /**
     * The id is assignable and fixed at 1, so every put overwrites the same settings row instead
     * of adding one.
     */
    @Id(assignable = true)
    var id: Long = 1

    /**
     * 无图模式
     */
    var noImageModeOn: Boolean = false

    /**
     * 夜间模式
     */
    var nightModeOn: Boolean = false

    /**
     * 接收推送
     */
    var pushOn: Boolean = false

    /**
     * 定位
     */
    var locateOn: Boolean = false

    /**
     * 流量分享
     */
    var shareOn: Boolean = false

    var versionCode: Int = 0

    /**
     * 标准模式
     */
    var standardModeOn: Boolean = false

    var webFontSize: WebFontSize? = null

}
