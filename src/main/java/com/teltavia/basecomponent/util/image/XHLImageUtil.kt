/*
 * Wraps Glide to load images into ImageViews, custom targets or blocking Bitmap results, and to
 * clear or measure Glide's disk cache. Each ImageView load picks a context with getContextSecured,
 * gets a RequestManager for it, and builds the request. It then passes the caller's LoadOptions
 * lambda through processRequestOptions, which applies the built request options only when they are
 * non-null, and starts the load. If no usable context is found, the load is skipped with no error
 * or callback. The String overload can swap in a drawable resource when no-image mode is on, and
 * showPositionPic draws a video frame.
 */
package com.teltavia.basecomponent.util.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.fileLength
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.topActivitySecured
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片加载工具类，对Glide进行封装
 * 提供了丰富的图片加载方法，以及对加载options的封装。
 */
object XHLImageUtil {

    // ======================== Basic Operations ========================
    /* 清理磁盘缓存 */
    suspend fun clearCache(context: Context) {
        // Glide's clearDiskCache must run off the main thread, so it is moved to IO; runCatching
        // swallows any failure, so the caller gets no signal that clearing failed.
        withContext(Dispatchers.IO) {
            runCatching { Glide.get(context).clearDiskCache() }
        }
    }

    /* 获取缓存信息 */
    suspend fun getCacheSize(context: Context): Long {
        // Stays 0 when measuring throws, so a failure reads as an empty cache.
        var cacheSize = 0L
        withContext(Dispatchers.IO) {
            runCatching {
                // "image_manager_disk_cache" is Glide's default internal disk cache directory
                // name, so a custom cache location would not be counted here.
                val diskCacheDir = File(context.cacheDir, "image_manager_disk_cache")
                cacheSize = diskCacheDir.fileLength()
            }
        }
        return cacheSize
    }

    // =============================== 加载api ===================================

    // ==================== 标准加载方式 ====================
    // Basic loading methods
    fun load(view: ImageView, url: String?, option: LoadOptions.() -> Unit = {}) {
        // The options lambda runs here only to read flags, and it runs again when the request is
        // built, so it should have no side effects.
        val loadOptions = createLoadOptions(option)
        // A value of -1 means unset. If placeholder is set, it wins. If placeholder is -1 and
        // error is set, error is used. If both are -1, the configured no-image resource is used.
        if (loadOptions.noImageModeEnabled && XHLDb.setting().noImageModeOn) {
            var noPictureResId =  Configs.UtilConstants.NO_IMAGE_MODE_RES
            if (loadOptions.placeholder != -1) {
                noPictureResId = loadOptions.placeholder
            } else if (loadOptions.error != -1) {
                noPictureResId = loadOptions.error
            }
            // Passing the Boolean selects the four-parameter Int overload, with disk caching
            // turned off. The caller's lambda is passed again so its other options still apply.
            return load(view, noPictureResId, true, option)
        }

        load(getContextSecured(view)) {
            load(url).processRequestOptions(option).into(view)
        }
    }

    fun load(view: ImageView, uri: Uri, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(uri).processRequestOptions(option).into(view)
        }
    }

    /**
     * Kotlin prefers an overload that needs no default arguments, so load(view, resId) or
     * load(view, resId) { } resolves to the overload below. This one is reached only when the
     * Boolean is passed explicitly.
     */
    fun load(view: ImageView, @DrawableRes @RawRes drawable: Int, diskCacheDisabled : Boolean = true, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(drawable).processRequestOptions {
                // Set before option() runs, so the caller's lambda can still override it.
                this.diskCacheDisabled = diskCacheDisabled
                option()
            }.into(view)
        }
    }

    fun load(view: ImageView, drawable: Int, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(drawable).processRequestOptions(option).into(view)
        }
    }

    fun load(view: ImageView, drawable: Drawable, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(drawable).processRequestOptions(option).into(view)
        }
    }

    fun load(view: ImageView, bitmap: Bitmap, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(bitmap).processRequestOptions(option).into(view)
        }
    }

    fun load(view: ImageView, file: File, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            load(file).processRequestOptions(option).into(view)
        }
    }

    // ==================== 静图加载方式 ====================
    // Static image loading methods
    fun loadAsBitmap(view: ImageView, uri: Uri, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            asBitmap().load(uri).processRequestOptions(option).into(view)
        }
    }

    // ==================== 动态图加载方式 ====================
    // Dynamic image loading methods
    fun loadAsGif(view: ImageView, uri: Uri, option: LoadOptions.() -> Unit = {}) {
        load(getContextSecured(view)) {
            asGif().load(uri).processRequestOptions(option).into(view)
        }
    }

    // ==================== 特殊泛型 Target 加载方式 ====================
    // 几个特殊的，只为加载的Request的带参请求
    fun loadIntoTarget(
        context: Context,
        @DrawableRes @RawRes drawable: Int,
        target: Target<Bitmap>,
        option: LoadOptions.() -> Unit = {}
    ) {
        // The context goes straight to Glide.with without the destroyed-activity fallback, so
        // callers must pass a live context.
        Glide.with(context).asBitmap().load(drawable)
            .processRequestOptions(option)
            .into(target)
    }

    fun loadIntoTarget(
        context: Context,
        drawable: Drawable,
        target: Target<Bitmap>,
        option: LoadOptions.() -> Unit = {}
    ) {
        Glide.with(context).asBitmap().load(drawable)
            .processRequestOptions(option)
            .into(target)
    }

    /**
     * Uses its own name because it would have the same JVM signature as the
     * String/Target<Drawable> overload once generics are erased.
     */
    fun loadIntoTargetAsBitmap(
        context: Context,
        url: String,
        target: Target<Bitmap>,
        option: LoadOptions.() -> Unit = {}
    ) {
        Glide.with(context).asBitmap().load(url)
            .processRequestOptions(option)
            .into(target)
    }

    fun loadIntoTarget(
        context: Context,
        url: String,
        target: Target<Drawable>,
        option: LoadOptions.() -> Unit = {}
    ) {
        Glide.with(context).load(url)
            .processRequestOptions(option)
            .into(target)
    }

    /**
     * submit().get() blocks until the bitmap is decoded, and Glide rejects this call on the main
     * thread. Load failures surface as exceptions from get().
     */
    fun loadBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return Glide.with(context).asBitmap().load(uri)
            .submit(width, height).get()
    }

    fun loadBitmapWithOriginSize(context: Context, uri: Uri): Bitmap {
        // SIZE_ORIGINAL decodes at the source's full pixel dimensions, which can use a lot of
        // memory for large images.
        return loadBitmap(context, uri, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    // ===================================== 私方法 ===============================================
    // Falls back to the top activity when the view's activity is already finishing or destroyed
    private fun getContextSecured(view: View): Context? {
        // Non-Activity contexts, such as the application context, and live activities are used as
        // they are. Only a finishing or destroyed activity is replaced by the top activity, and a
        // null result there makes the load a no-op.
        return if (view.context !is Activity || !(view.context as Activity).isDestroyed && !(view.context as Activity).isFinishing) {
            view.context
        } else {
            topActivitySecured()
        }
    }

    private fun withGlideRequestManager(context: Context?): RequestManager? {
        return context?.let { Glide.with(context) }
    }

    // This will take extra lambda as manipulation of request manager
    private fun load(context: Context?, loadOperation: RequestManager.() -> Unit) {
        // A null context skips loadOperation entirely.
        withGlideRequestManager(context)?.loadOperation()
    }

    private fun createLoadOptions(options: LoadOptions.() -> Unit): LoadOptions {
        return LoadOptions().apply(options)
    }

    private fun <T> RequestBuilder<T>.loadInto(targetView: ImageView, option: LoadOptions.() -> Unit = {}) {
        processRequestOptions(option).into(targetView)
    }

    /**
     * The target's type must match the builder's resource type, for example Target<Bitmap> after
     * asBitmap().
     */
    private fun <T> RequestBuilder<T>.loadIntoTarget(target: Target<T>, option: LoadOptions.() -> Unit = {}) {
        processRequestOptions(option).into(target)
    }

    private fun <T> RequestBuilder<T>.processRequestOptions(option: LoadOptions.() -> Unit = {}): RequestBuilder<T> {
        var requestBuilder = this
        // A fresh LoadOptions is built on every call. When build() returns null, the builder is
        // returned unchanged.
        val requestOptions = createLoadOptions(option).build()
        if (requestOptions != null) {
            requestBuilder = requestBuilder.apply(requestOptions)
        }
        return requestBuilder
    }


    /**
     * second is multiplied by 1000 before getFrameAtTime, which takes microseconds, so it is read
     * as milliseconds. For example, 1500 selects the frame nearest 1.5 s. OPTION_CLOSEST may
     * return a frame that is not a key frame.
     */
    fun showPositionPic(img: ImageView, videoPath: String?, second: Long) {
        val retriever = MediaMetadataRetriever()
        // Tries three data sources in turn: a plain path, the path with an empty header map, and a
        // Uri parsed from the path and resolved through the view's context.
        try {
            retriever.setDataSource(videoPath)
        } catch (ex: Exception) {
            try {
                retriever.setDataSource(videoPath,  HashMap())
            } catch (ex2: java.lang.Exception) {
                try {
                    retriever.setDataSource(img.context, Uri.parse(videoPath))
                } catch (ex1: java.lang.Exception) {
                    LogUtils.e("处理到这种地步了，还崩溃没道理：" + (ex1.message))
                }
            }
        }

        // 获取当前播放时间的bitmap (时间单位为微秒)
        val bitmap = retriever.getFrameAtTime(second * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        // Released only after the frame is extracted; the Bitmap stays usable afterwards.
        retriever.release()
        val drawable = BitmapDrawable(img.resources, bitmap)
        img.load(drawable) {
            // Using the frame as both placeholder and error drawable keeps it visible while the
            // load runs and if the load fails.
            placeholderDrawable = drawable
            errorDrawable = drawable
        }
    }
}
