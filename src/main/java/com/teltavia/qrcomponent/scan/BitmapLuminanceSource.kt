/*
 * Converts every pixel to grey once in the constructor; getRow slices that array and getMatrix
 * hands it out whole.
 */
package com.teltavia.qrcomponent.scan

import android.graphics.Bitmap
import com.google.zxing.LuminanceSource

/**
 * A ZXing luminance source over a bitmap's pixels, one grey byte per pixel.
 */
class BitmapLuminanceSource(bitmap: Bitmap) : LuminanceSource(bitmap.width, bitmap.height) {

    private val mLuminances: ByteArray

    init {
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        mLuminances = ByteArray(pixels.size)
        for (i in pixels.indices) {
            val p = pixels[i]
            val r = (p shr 16) and 0xff
            val g = (p shr 8) and 0xff
            val b = p and 0xff
            // Green counts twice and alpha is dropped, e.g. pure green gives 510 / 4 = 127.
            mLuminances[i] = ((r + 2 * g + b) / 4).toByte()
        }
    }

    override fun getRow(y: Int, row: ByteArray?): ByteArray {
        // A caller's row buffer is reused when it is long enough.
        val out = if (row == null || row.size < width) ByteArray(width) else row
        System.arraycopy(mLuminances, y * width, out, 0, width)
        return out
    }

    override fun getMatrix(): ByteArray = mLuminances
}
