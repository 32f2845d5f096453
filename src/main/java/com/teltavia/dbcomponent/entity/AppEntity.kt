/*
 * Declares an ObjectBox entity for server version, update, column version and launch page data.
 * Its fixed assignable id lets it be stored as a single row.
 */
package com.teltavia.dbcomponent.entity

import com.teltavia.dbcomponent.entity.converter.StringListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class AppEntity {
    var loadTime = 0
    /**
     * StringListConverter maps each of the three list fields to and from a single String database
     * column.
     */
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var loadTimeList: List<String?>? = null
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var loadImageUrlList: List<String?>? = null
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var loadLinkUrlList: List<String?>? = null

    /**
     * Defaults to 1 and is assignable, so a put that keeps this id replaces the existing row
     * rather than adding one.
     */
    @Id(assignable = true) var id: Long = 1
    var versionCode = "" // 服务器获取的版本
    var versionName = ""    //服务器获取的version名
    var minVersionCode = "" // 最小支持版本
    var updateContext = ""  // 更新日志
    var updateTitle = ""    //更新标题

    var apkUrl = ""  // APK 下载路径
    var columnVersion = "" // 栏目版本号
    var imageVersion = "" // 栏目图片版本号
    var loadImageUrl = ""        //启动页图片地址
    var loadLinkUrl = ""        //启动页跳转地址
}
