/*
 * Glide target that passes each loaded bitmap to a callback, logs failed loads, and keeps no
 * reference to the bitmap itself.
 */
package com.teltavia.basecomponent.view.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AutoReleaseBitmapTarget(private val resourceReadyCallback:(Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    /**
     * Nothing is held here, so there is nothing to release when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resourceReadyCallback.invoke(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        LogUtils.i("AutoReleaseBitmap load failed")
    }
}
