/*
 * A singleton that scales a bitmap so its shorter side becomes 96 pixels and returns it as bytes
 * through Util.bmpToByteArray.
 */
package com.obbero.zijingcommentary.share.helper

import android.graphics.Bitmap
import android.graphics.Matrix

class WeChatShareHelper private constructor() {

    companion object {
        fun get() = SingleLoader.single
    }

    private object SingleLoader {
        val single = WeChatShareHelper()
    }

    fun getWXThumb(resource: Bitmap): ByteArray {
        val width = resource.width
        val height = resource.height
        val THUMB_SIZE = 96f
        val widthScale = THUMB_SIZE / width
        val heightScale = THUMB_SIZE / height
        // use the larger of the two scales
        var scale = widthScale
        if (widthScale < heightScale) {
            scale = heightScale
        }
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val util = Util()
        // For example, with a 200 by 100 bitmap the scales are 0.48 and 0.96, so 0.96 is used and
        // the result is 192 by 96.
        val scaled = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true)
        return util.bmpToByteArray(scaled, true)
    }
}
