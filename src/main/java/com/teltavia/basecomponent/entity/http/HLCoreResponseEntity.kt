/*
 * Extends XHLMultiRcItemEntity with a hasNext flag and two lists of T, both starting as empty
 * ArrayLists, so they are never null unless reassigned.
 */
package com.teltavia.basecomponent.entity.http

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

open class HLCoreResponseEntity<T> : XHLMultiRcItemEntity() {
    var hasNext: Boolean = false
    var dataList: List<@JvmSuppressWildcards T> = ArrayList()
    var pageResults: List<@JvmSuppressWildcards T> = ArrayList()
}
