/*
 * Process-wide registry that maps integer tags to HttpInfoEntity records in a SparseArray. Entries
 * are added under a tag and can be moved to another tag. Reading an entry through
 * getHttpInfoAndRemove also deletes it.
 */
package com.teltavia.basecomponent.http

import android.util.SparseArray

object HttpInfoManager {
    private val mInfoMap = SparseArray<HttpInfoEntity>()

    fun addHttpInfo(tag: Int, entity: HttpInfoEntity) {
        mInfoMap.put(tag, entity)
    }

    /**
     * Does nothing when oldTag has no entry.
     */
    fun updateHttpInfoTag(oldTag: Int, newTag: Int) {
        val httpInfoAndRemove = mInfoMap[oldTag]
        if (httpInfoAndRemove != null) {
            removeHttpInfo(oldTag)
            addHttpInfo(newTag, httpInfoAndRemove)
        }
    }

    private fun removeHttpInfo(tag: Int) {
        mInfoMap.remove(tag)
    }

    fun getHttpInfoAndRemove(tag: Int): HttpInfoEntity? {
        return mInfoMap[tag]?.also {
            removeHttpInfo(tag)
        }
    }
}
