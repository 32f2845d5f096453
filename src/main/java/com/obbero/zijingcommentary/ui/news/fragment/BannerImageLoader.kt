/*
 * Draws each BannerBean's img into its banner page through ImageLoader; a page view that isn't an
 * ImageView or a model that isn't a BannerBean throws on the cast.
 */
package com.obbero.zijingcommentary.ui.news.fragment

import android.view.View
import android.widget.ImageView
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.util.ImageLoader
import com.stx.xhb.xbanner.XBanner

internal object BannerImageLoader : XBanner.XBannerAdapter {

    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        ImageLoader.loadImage(view as ImageView, (model as BannerBean).img)
    }

}
