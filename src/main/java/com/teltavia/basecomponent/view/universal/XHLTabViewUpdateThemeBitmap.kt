/*
 * Loads the indicator bitmap for a theme on the IO dispatcher, stores it on the tab view, then
 * resets the indicator.
 */
package com.teltavia.basecomponent.view.universal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据主题拉取指示器 Bitmap，切换到 IO 线程加载后再回到原协程赋值。
 *
 * @param theme 主题
 */
internal suspend fun XHLTabView.loadThemeIndicatorBitmap(theme: XHLTabView.Theme) {
    // Only the load runs on IO; the assignment happens back on the calling coroutine, and
    // getOrNull stores null when no bitmap is obtained.
    mIndicatorBitmap = withContext(Dispatchers.IO) {
        loadThemeBitmap(this@loadThemeIndicatorBitmap, theme)
    }.getOrNull()
    resetBitmapIndicator(decodeFromResource = false, invalidate = true)
}
