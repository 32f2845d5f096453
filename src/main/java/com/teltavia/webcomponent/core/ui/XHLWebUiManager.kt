/*
 * Registry keyed by each host's hashCode; addUiHost returns the tag that getUiHost and
 * removeUiHost take.
 */
package com.teltavia.webcomponent.core.ui

import android.util.SparseArray

/**
 * 以hashCode为tag管理UI宿主
 */
object XHLWebUiManager {
    private val mHostMap = SparseArray<IWebUiHost>()

    fun addUiHost(host: IWebUiHost): Int {
        // Hosts with equal hash codes share a tag, so the later one replaces the earlier.
        val tag = host.hashCode()
        mHostMap.put(tag, host)
        return tag
    }

    fun removeUiHost(tag: Int) {
        mHostMap.remove(tag)
    }

    fun getUiHost(tag: Int): IWebUiHost? {
        return mHostMap[tag]
    }
}
