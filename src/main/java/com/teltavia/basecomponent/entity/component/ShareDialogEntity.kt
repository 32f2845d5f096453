/*
 * Holds the data a share dialog needs. OtherParams carries context about the shared item and
 * ShareParams carries per-platform links and callbacks, and all three classes are Serializable.
 * shareUrl picks a link from ShareParams by platform, and shareImageUrl reads the image field from
 * it. Both methods go through safe calls, so a null shareParams is tolerated.
 */
package com.teltavia.basecomponent.entity.component

import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.shareImageUrl
import java.io.Serializable

data class ShareDialogEntity(
    var otherParams: OtherParams? = null,
    var shareParams: ShareParams? = null
) : Serializable {
    /**
     * Fields default to empty strings or false, except shareEnabled, which defaults to true; only
     * hlxUrl and jsonUrl are nullable.
     */
    data class OtherParams(
        var globalConfig: AppGlobalConfig? = null,
        var columnsConfig: ColumnsConfig? = null,
        var newsId: String = "",
        var informationId: String = "",
        var infoClassifyId: String = "",
        var hlxUrl: String? = "",
        var jsonUrl: String? = "",
        var sourceId: String = "",
        var sourceType: String = "",
        var contextType: String = "",
        var columnsId: String = "",
        var type: String = "",
        var listImage: String = "",
        var onlineTime: String = "",
        var pageUrl: String = "",
        var collected: Boolean = false,
        var praised: Boolean = false,
        var hlCoreShare: Boolean = false,
        var shareEnabled: Boolean = true,
    ) : Serializable {
        /**
         * Nests alternative calls so newsId is considered first, then infoClassifyId, then
         * informationId, with sourceId innermost.
         */
        val requestSourceId get() = newsId.alternative(infoClassifyId.alternative(informationId.alternative(sourceId)))
    }

    data class ShareParams(
        var shareUrl: String? = "",
        var shareTitle: String? = "",
        var shareDescription: String? = "",
        var shareImageUrl: String? = "",
        var shareUrlQQ: String? = "",
        var shareUrlQZone: String? = "",
        var shareUrlWX: String? = "",
        var shareUrlWXMoments: String? = "",
        var shareUrlWeibo: String? = "",
        var successCallback: String? = "",
        var failureCallback: String? = "",
    ) : Serializable

    // Platform-specific link, falling back to the generic share link and then to a default address
    fun shareUrl(platform: ShareItemType): String? = (when (platform) {
            // Only these five platforms have their own field, and WXCircle maps to the moments
            // link; every other ShareItemType value goes to the generic shareUrl directly.
            ShareItemType.WXCircle -> shareParams?.shareUrlWXMoments
            ShareItemType.Weixin -> shareParams?.shareUrlWX
            ShareItemType.QZone -> shareParams?.shareUrlQZone
            ShareItemType.QQ -> shareParams?.shareUrlQQ
            ShareItemType.Sina -> shareParams?.shareUrlWeibo
            else -> shareParams?.shareUrl
        }).alternative(shareParams?.shareUrl.orElse("http://www.newsportal.example/"))

    /**
     * A null shareParams hands a null receiver to the String? extension of the same name, which
     * decides the final image address.
     */
    fun shareImageUrl() = shareParams?.shareImageUrl.shareImageUrl()
}
