/*
 * Reads a drawable resource's pixel width and height without allocating its bitmap.
 */
package com.teltavia.basecomponent.extension

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

fun Context.drawableResourceSize(@DrawableRes id: Int): Pair<Int, Int> {
    val options = BitmapFactory.Options()
    // Bounds-only decoding fills outWidth and outHeight while decodeResource returns null.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(resources, id, options)
    return Pair(options.outWidth, options.outHeight)
}
