package com.obbero.zijingcommentary.util

import com.blankj.utilcode.util.SPUtils

/**
 * Search history: one comma-separated string per key in the "search_history" store, newest first,
 * each keyword once (the search screens read it back the same way).
 */
object HistoryUtils {

    @JvmStatic
    fun saveHistory(keyword: String, key: String) {
        val sp = SPUtils.getInstance("search_history")
        val old = sp.getString(key).split(",").filter { it.isNotEmpty() && it != keyword }
        sp.put(key, (listOf(keyword) + old).joinToString(","))
    }
}
