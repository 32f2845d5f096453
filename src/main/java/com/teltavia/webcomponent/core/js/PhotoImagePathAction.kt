/*
 * Opens the base module's PictureBrowsingActivity through the router, passing the image list as
 * JSON and the index of the image to show first.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.toJson
import com.xiaojinzi.component.impl.Router

class PhotoImagePathAction(
    private val strImageUrl: String,
    private val index: Int,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        Router.with(webView.context)
            .host("base")
            .path("PictureBrowsingActivity")
            .putString(
                "PictureBrowsingActivity.imageJson",
                PictureBrowsingEntity.fromUrlArrayListJson(strImageUrl).toJson()
            )
            .putInt("PictureBrowsingActivity.imageIndex", index)
            .forward()
    }
}
