/*
 * Holds the share parameters sent by a web page and, through the toShareWebData extension, builds
 * the ShareWebEntity used for sharing. The conversion reads only shareTitle, shareDescription,
 * shareImgUrl, shareUrl and shareChannel, and turns each null string into an empty one.
 */
package com.teltavia.webcomponent.entity

import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity

class ShareEntity(
//分享id
    var id: String?,
    //分享类型
    var sourceType: String?,
    var title: String? = null,
    var icon: String?,
    var url: String?,
    var content: String?,
    var shareUrl: String? = null,
    var shareTitle: String? = null,
    var shareContext: String? = null,
    var shareImageUrl: String? = null,
    var shareImgUrl: String? = null,
    var shareDescription: String? = null,
    var shareUrlQQ: String? = null,
    var shareUrlQzone: String? = null,
    var shareUrlWx: String? = null,
    var shareUrlWxMoments: String? = null,
    var shareUrlWeibo: String? = null,
    var shareCallBack: String? = "",
    //分享目标渠道
    var shareChannel: String? = null,
    var success: String?,
    var error: String?
) {

    /**
     * The extension lives in the companion, so code outside this class must import it from the
     * companion before calling it.
     */
    companion object {

        /**
         * 转为ShareWebData的扩展函数
         * @receiver ShareEntity
         * @return ShareWebEntity
         */
        fun ShareEntity.toShareWebData(): ShareWebEntity {
            return ShareWebEntity.of {
                title = this@toShareWebData.shareTitle ?: ""
                description = this@toShareWebData.shareDescription ?: ""
                // The icon comes from shareImgUrl; shareImageUrl is not read here.
                shareIconUrl = this@toShareWebData.shareImgUrl ?: ""
                webUrl = this@toShareWebData.shareUrl ?: ""
                // Channel names must match exactly, so any other value, such as null or lowercase
                // "weixin", falls back to QQ.
                media = when (this@toShareWebData.shareChannel) {
                    "WEIXIN" -> ShareItemType.Weixin
                    "QQ" -> ShareItemType.QQ
                    "WEIXIN_CIRCLE" -> ShareItemType.WXCircle
                    "SINA" -> ShareItemType.Sina
                    "QZONE" -> ShareItemType.QZone
                    else -> ShareItemType.QQ
                }
            }
        }

    }
}
