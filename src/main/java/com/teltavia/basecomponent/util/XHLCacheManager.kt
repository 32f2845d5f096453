/*
 * Reports and clears the app's cache from a coroutine in the activity's lifecycle scope. The size
 * path adds the image cache size to a running Long and passes a string with a unit to the
 * callback. The clear path empties the image cache and the web cookies, then calls back.
 */
package com.teltavia.basecomponent.util

import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.extension.toFileSizeWithUnit
import com.teltavia.basecomponent.util.image.XHLImageUtil
import kotlinx.coroutines.launch

object XHLCacheManager{
    /**
     * 获取总的缓存大小
     *
     * @param activity
     * @param onSizeGet
     */
    fun getTotalCacheSize(activity: ComponentActivity, onSizeGet: (String) -> Unit) {
        var total :Long = 0
        activity.lifecycleScope.launch {
            // The image cache is the only source added to total before it is formatted.
            total += XHLImageUtil.getCacheSize(activity)

            onSizeGet(total.toFileSizeWithUnit())
        }
    }

    /**
     * 清除缓存
     *
     * @param activity
     * @param onClearComplete
     */
    fun clearCache(activity: ComponentActivity, onClearComplete: () -> Unit) {
        activity.lifecycleScope.launch {
            XHLImageUtil.clearCache(activity)
            //清除cookie， web
            CookieManager.getInstance().removeAllCookies { }
            onClearComplete()
        }
    }
}
