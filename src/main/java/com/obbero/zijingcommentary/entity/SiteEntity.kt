package com.obbero.zijingcommentary.entity

/**
 * @description 数据层
 */

/**
 * @description 站点信息
 */
class SiteEntity {
    /**
     * Both fields start as empty strings, so neither is ever null.
     */
    var siteKey: String = ""
    var siteName: String = ""
}
