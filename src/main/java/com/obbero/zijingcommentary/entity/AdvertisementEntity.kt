/*
 * Start-page ad whose text fields are nullable but default to empty strings. showTime defaults to
 * 0 seconds.
 */
package com.obbero.zijingcommentary.entity

/**
 * @description 启动页广告
 */
class AdvertisementEntity {
    var imageUrl: String? = ""
    var title: String? = ""
    var linkUrl: String? = ""
    /** 显示时间（秒） */
    var showTime = 0
    var sourceId: String? = ""
}
