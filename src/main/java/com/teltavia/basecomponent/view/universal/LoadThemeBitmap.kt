/*
 * Loads the theme's indicator image as a Bitmap at its original size.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.Bitmap
import android.net.Uri

import com.teltavia.basecomponent.util.image.XHLImageUtil

internal fun loadThemeBitmap(
    view: XHLTabView,
    theme: XHLTabView.Theme
): Result<Bitmap> = runCatching {
    // Any exception from parsing or loading becomes a failed Result instead of being thrown.
    XHLImageUtil.loadBitmapWithOriginSize(view.context, Uri.parse(theme.indicatorImageUrl))
}
