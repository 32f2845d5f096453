/*
 * Fills a column entity from optional page parameters. A null map, or missing keys, leaves the id
 * and template code empty.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.dbcomponent.entity.ColumnEntity

internal class PushToControllerColumnAction(private val paramMap: HashMap<String, String>?) :
    (ColumnEntity) -> Unit {
    override fun invoke(column: ColumnEntity) {
        column.columnId = paramMap?.get("columnsId").orEmpty()
        // The name goes through orElse with a fixed default name.
        column.name = paramMap?.get("name").orElse("公示公告")
        column.templateCode = paramMap?.get("templetCode").orEmpty()
        // The parent code is always "0".
        column.parentCode = "0"
    }
}
