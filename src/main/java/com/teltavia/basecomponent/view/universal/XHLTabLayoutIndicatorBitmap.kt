/*
 * Loads the theme's indicator image on the IO dispatcher, then recomputes the indicator size and
 * redraws on the caller's context.
 */
package com.teltavia.basecomponent.view.universal

import android.net.Uri
import com.teltavia.basecomponent.util.image.XHLImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun XHLTabLayout.updateIndicatorBitmap(theme: XHLTabLayout.Theme) {
    mIndicatorBitmap = withContext(Dispatchers.IO) {
        // Any exception from parsing or loading becomes a null bitmap instead of propagating.
        kotlin.runCatching {
            XHLImageUtil.loadBitmapWithOriginSize(
                context, Uri.parse(theme.indicatorImageUrl)
            )
        }
    }.getOrNull()
    // Runs only after mIndicatorBitmap is assigned, so sizing sees the new bitmap or null.
    calculateIndicatorBitmapSize()
    invalidateTabAndIndicator()
}
