package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class AppEntity {
    var loadTime = 0
    var loadTimeList: List<String?>? = null
    var loadImageUrlList: List<String?>? = null
    var loadLinkUrlList: List<String?>? = null

    /**
     * Starts at 1 rather than 0, unlike the list entities.
     */
    @Id var id: Long = 1
    /**
     * Versions are kept as text, so they must be parsed before numeric comparison.
     */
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
