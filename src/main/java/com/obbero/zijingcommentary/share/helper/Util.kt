package com.obbero.zijingcommentary.share.helper

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Bitmap to bytes for share thumbnails.
 */
class Util {

    /** The bitmap as PNG bytes; needRecycle frees the bitmap afterwards. */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) bmp.recycle()
        return output.toByteArray()
    }
}
