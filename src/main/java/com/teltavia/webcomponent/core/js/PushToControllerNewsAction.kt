/*
 * Points a news entity at a native column. It stores in ext a config whose openType is
 * "openNative" and whose open data copies the given column's template code, name and id.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.dbcomponent.entity.ColumnEntity

internal class PushToControllerNewsAction(private val column: ColumnEntity) :
    (NewsEntity) -> Unit {

    override fun invoke(news: NewsEntity) {
        news.ext = AppGlobalConfig().apply {
            openData = OpenData().apply {
                tempCode = column.templateCode
                tempName = column.name
                columnsId = column.columnId
            }
            openType = "openNative"
        }
    }

}
