/*
 * Adapts XBanner's image callback: each banner view is treated as an ImageView and each item as a
 * BannerBean, whose img is loaded through ImageLoader.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment

import android.view.View
import android.widget.ImageView
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.util.ImageLoader
import com.stx.xhb.xbanner.XBanner

internal object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(xBanner: XBanner?, item: Any?, view: View?, position: Int) {
        ImageLoader.loadImage(view as ImageView, (item as BannerBean).img)
    }
}
