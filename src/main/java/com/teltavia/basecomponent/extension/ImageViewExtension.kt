/*
 * Extensions for ImageView: an int-to-ScaleType mapper, a set of load overloads that pass the
 * target view, the source and a LoadOptions builder lambda on to XHLImageUtil, a Glide load at the
 * image's original size, and Palette extraction from whatever drawable the view currently shows.
 * The palette functions only read the drawable, so they give useful colours only after a load has
 * set it.
 */
package com.teltavia.basecomponent.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.basecomponent.util.image.XHLImageUtil
import java.io.File

/**
 * Codes 0 to 7 each pick one ScaleType, e.g. 6 gives CENTER_CROP; any other value, such as -1 or
 * 9, falls back to FIT_CENTER.
 */
fun Int.toScaleType(): ImageView.ScaleType {
    return when (this) {
        0 -> ImageView.ScaleType.MATRIX
        1 -> ImageView.ScaleType.FIT_XY
        2 -> ImageView.ScaleType.FIT_START
        3 -> ImageView.ScaleType.FIT_CENTER
        4 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER
        6 -> ImageView.ScaleType.CENTER_CROP
        7 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.FIT_CENTER
    }
}


/**
 * ImageView 加载图片
 */
fun ImageView.load(url: String?, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, url, option)
}

/**
 * ImageView 加载 drawable
 */
fun ImageView.load(@DrawableRes id: Int, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, id, option)
}

/**
 * ImageView 加载 drawable，可指定是否禁用磁盘缓存
 */
fun ImageView.load(@DrawableRes id: Int, diskCacheDisabled: Boolean = true, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, id, diskCacheDisabled, option)
}

/**
 * ImageView 加载 drawable
 */
fun ImageView.load(drawable: Drawable, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, drawable, option)
}

fun ImageView.load(bitmap: Bitmap, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, bitmap, option)
}

fun ImageView.load(file: File, option: LoadOptions.() -> Unit = {}) {
    XHLImageUtil.load(this, file, option)
}

// 加载图片原始尺寸
fun ImageView.loadUrlWithOriginalSize(picUrl: Any?, @DrawableRes defaultPic: Int? = R.drawable.icon_default) {
    // With no default resource, the view's current drawable becomes the placeholder, so the
    // previous image stays visible until the new one arrives; a null picUrl is loaded as an empty
    // string model.
    if (defaultPic == null) {
        val drawable = this.drawable
        // SIZE_ORIGINAL stops Glide from downscaling to the view's size, so the decoded image
        // keeps its source dimensions.
        Glide.with(this)
            .load(picUrl ?: "").apply(RequestOptions.placeholderOf(drawable).override(Target.SIZE_ORIGINAL)).listener(object : RequestListener<Drawable> {
                // Both listener callbacks return false, so Glide still does its normal handling of
                // the failure or the result on the target.
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            }).into(this)

    } else {
        Glide.with(this)
            .load(picUrl ?: "").apply(RequestOptions().placeholder(defaultPic).override(Target.SIZE_ORIGINAL)).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            }).into(this)
    }

}

/**
 * ImageView 获取 Palette
 */
fun ImageView.palette(operation: (Palette) -> Unit) {
    // Returns without calling operation when the view has no drawable yet.
    val drawable: Drawable = drawable ?: return
    // Any exception thrown while converting the drawable to a bitmap ends the call silently, and
    // operation is never called.
    val drawableBitmap = kotlin.runCatching { drawable.toBitmap() }.getOrNull() ?: return
    // Palette generation runs asynchronously, and operation is called only if a non-null Palette
    // is produced.
    Palette.from(drawableBitmap).generate { it?.let(operation) }
}

/**
 * ImageView 截取状态栏高度的图片生成 Palette
 */
fun ImageView.statusBarPalette(operation: (Palette) -> Unit) {
    val drawable: Drawable = drawable ?: return
    val drawableBitmap = kotlin.runCatching { drawable.toBitmap() }.getOrNull() ?: return
    // Only the cropped bitmap feeds the Palette; a null crop skips the callback.
    val statusBitmap = drawableBitmap.statusBarCrop() ?: return
    Palette.from(statusBitmap).generate { it?.let(operation) }
}
