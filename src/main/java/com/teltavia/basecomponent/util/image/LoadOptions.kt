/*
 * Collects image-loading settings as mutable flags and turns them into Glide RequestOptions by
 * running a chain of handlers over them.
 */
package com.teltavia.basecomponent.util.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

class LoadOptions {

    var noImageModeEnabled = false

    //图片变换相关
    var centerCrop = false
    var centerInside = false
    var fitCenter = false
    var circleCrop = false
    var bitmapTransformation: Transformation<Bitmap>? = null
    var noTransformation = false

    //默认图、加载错误图
    var placeholder = -1
    var placeholderDrawable: Drawable? = null
    var error: Int = -1
    var errorDrawable: Drawable? = null

    var originSize = false
    /**
     * Applied only when positive, so -1 leaves the size unset.
     */
    var overrideSize = -1
    var overrideSizePair: Pair<Int, Int>? = null

    //缓存相关
    var skipMemoryCache = false
    var diskCacheDisabled = false

    internal fun build(): RequestOptions? {
        // The chain starts from null; the first handler that calls from creates the options, and
        // the last handler, CacheStrategyHandler, always returns non-null.
        return TransformationHandler().next {
            PlaceholderHandler().next {
                OverrideSizeHandler().next {
                    CacheStrategyHandler()
                }
            }
        }.handleOption(this, null)
    }
}
