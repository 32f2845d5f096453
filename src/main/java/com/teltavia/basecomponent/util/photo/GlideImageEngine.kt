/*
 * Adapts the album library's ImageEngine interface by forwarding each call unchanged to
 * XHLImageUtil; only getCacheBitmap passes the Context on, while the three loaders use just the
 * ImageView and Uri.
 */
package com.teltavia.basecomponent.util.photo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine
import com.teltavia.basecomponent.util.image.XHLImageUtil

/**
 * Glide 图片引擎
 */
object GlideImageEngine : ImageEngine {
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        XHLImageUtil.load(imageView, uri)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        XHLImageUtil.loadAsBitmap(imageView, gifUri)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        XHLImageUtil.loadAsGif(imageView, gifUri)
    }

    /**
     * Returns whatever XHLImageUtil.loadBitmap yields at the requested size, including null.
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap? {
        return XHLImageUtil.loadBitmap(context, uri, width, height)
    }
}
