/*
 * Multi-type list item carrying loosely typed newsData alongside account and extension info; the
 * two checks report whether newsData holds a Gson-parsed JSON object or a list.
 */
package com.teltavia.basecomponent.entity.http

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import java.util.ArrayList

open class NewsSupportEntity : XHLMultiRcItemEntity() {
    var newsData: Any? = null
    var accountInfo: AccountInfo? = null
    var isBauhiniaService = false
    var ext: Ext? = null
    override var typeFromCode: Boolean = true
    var imgUrl: String? = ""
    fun dataIsObject(): Boolean {
        return newsData is com.google.gson.internal.LinkedTreeMap<*, *>
    }

    fun dataIsArray(): Boolean {
        return newsData is ArrayList<*>
    }
}
