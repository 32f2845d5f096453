/*
 * Opens the picture browser over a WebView's page. It routes from the view's own context to
 * PictureBrowsingActivity under host "base", sending the whole image list as one JSON string and
 * the start index as an int extra.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.toJson
import com.xiaojinzi.component.impl.Router

internal class PictureBrowsingLauncher(private val pictureBrowsingEntityList: ArrayList<PictureBrowsingEntity>, private val index: Int) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        Router.with(webView.context)
                .host("base")
                .path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", pictureBrowsingEntityList.toJson())
                .putInt("PictureBrowsingActivity.imageIndex", index)
                .forward()
    }
}
