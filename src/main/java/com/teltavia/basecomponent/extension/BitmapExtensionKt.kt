/*
 * Crops bitmaps and falls back to the untouched original whenever Bitmap.createBitmap throws.
 */
package com.teltavia.basecomponent.extension

import android.graphics.Bitmap
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils

fun Bitmap.crop(x: Int, y: Int, width: Int, height: Int): Bitmap {
    var cropBitmap: Bitmap = this
    try {
        cropBitmap = Bitmap.createBitmap(this,x, y, width, height)
    } catch (e: Exception) {
    }
    return cropBitmap
}

/**
 * Takes the top strip of the bitmap, as wide as the app screen and as tall as the status bar.
 */
fun Bitmap.statusBarCrop() = this.crop(0, 0, ScreenUtils.getAppScreenWidth(), BarUtils.getStatusBarHeight())
