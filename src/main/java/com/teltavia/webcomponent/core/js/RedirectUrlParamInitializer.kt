/*
 * Copies a page's redirect settings into a WebViewIntentParam. Share item lists and bottom buttons
 * are converted to codes only when they are present. Otherwise the param keeps the value it
 * already had.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.entity.component.ShareItemType.Companion.toShareItemTypeCode
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.view.universal.XHLWebBottomView.Companion.toButtonUsageCode
import com.teltavia.webcomponent.entity.RedirectUrlEntity

internal class RedirectUrlParamInitializer(
    private val redirectUrlEntity : RedirectUrlEntity
) : Function1<WebViewIntentParam, Unit> {
    override fun invoke(webViewIntentParam: WebViewIntentParam) {
        // Each hide flag is true only when the field is exactly "0". A null or "1" for isShowTop
        // therefore leaves the top bar shown, and writing the literal first avoids a null
        // receiver.
        webViewIntentParam.hideTopBar = "0" == redirectUrlEntity.isShowTop
        webViewIntentParam.hideBottomBar = "0" == redirectUrlEntity.isShowBottom
        webViewIntentParam.hideTopShareButton = "0" == redirectUrlEntity.isShowMore
        redirectUrlEntity.topShareItems?.let {
            webViewIntentParam.shareTypeCodeTop = it.toShareItemTypeCode()
        }
        redirectUrlEntity.bottomShareItems?.let {
            webViewIntentParam.shareTypeCodeBottom = it.toShareItemTypeCode()
        }
        redirectUrlEntity.bottomBarButtons?.let {
            webViewIntentParam.bottomButtonUsable = it.toButtonUsageCode()
        }
    }
}
