/*
 * Holds one app-wide Typeface, loaded from the font name in Configs, for other code to read after
 * it is created.
 */
package com.teltavia.basecomponent.util.view

import android.app.Application
import android.graphics.Typeface
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.typeface

/**
 * 界面字体管理器。
 */
object XHLUITypefaceManager {
    /**
     * 全局字体。
     */
    private var mGlobalTypeface: Typeface? = null

    /**
     * 创建界面字体。
     * @param application Application实例。
     */
    fun createGlobalTypeface(application: Application) {
        // An empty font name leaves the typeface null, so callers of getGlobalTypeface must handle
        // null.
        if (Configs.globalFontName.isNotEmpty()) mGlobalTypeface = application.typeface(Configs.globalFontName)
    }

    /**
     * 获取全局字体。
     */
    fun getGlobalTypeface(): Typeface? {
        return mGlobalTypeface
    }
}
