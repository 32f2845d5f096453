/*
 * Mutable article record whose fields all default to empty strings, including the time and status
 * values.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

class BauhiniaArticleEntity {
    var id: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var name: String = ""
    var offlineTime: String = ""
    var articleStatus: String = ""
    var publishStatus: String = ""
    var publishTime: String = ""
    var sourceId: String = ""
    var accountId: String = ""
}
