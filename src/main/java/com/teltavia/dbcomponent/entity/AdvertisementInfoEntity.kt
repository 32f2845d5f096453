package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * @Description 广告详情表
 */
@Entity
class AdvertisementInfoEntity : Serializable {
    /**
     * Id 0 makes ObjectBox assign a new id on put, so each put adds a row.
     */
    @Id var id: Long = 0

    /**
     * Fields are nullable but default to empty text, so unset values read as "".
     */
    var imageUrl: String? = ""    //图片链接
    var halfImageUrl: String? = ""    //分屏图片链接
    var fullImageUrl: String? = ""    //全屏图片链接
    var linkUrl: String? = ""    //网页链接
    var showTime = 0    //显示时间（秒）
    var sourceId: String? = ""    //文章ID
    var isAllowShare: String? = ""  // 设置是否分享 WX, WX_CIRCLE, WEIBO, QQ, QZONE
    var shareTitle: String? = ""  // 设置分享标题
    var shareDescription: String? = ""  // 设置分享描述
    var shareImgUrl: String? = ""  // 设置分享图标
    var shareUrlWeibo: String? = ""  // 设置微博分享的URL
    var shareUrlQQ: String? = ""  // 设置QQ分享的URL
    var shareUrlQzone: String? = ""  // 设置QQ空间分享的URL
    var shareUrlWx: String? = ""  // 设置微信分享的URL
    var shareUrlWxMoments: String? = ""  // 设置朋友圈分享的URL

    companion object {
        /**
         * The nested apply runs operation exactly once on the new instance, which is returned.
         */
        @JvmStatic
        fun of(operation: AdvertisementInfoEntity.() -> Unit) = AdvertisementInfoEntity().apply { apply(operation) }
    }
}
