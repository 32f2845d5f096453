/*
 * Sets a column's template code to NEWS_NOMAR and its columnId to the given id, leaving its other
 * fields as they are.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity

internal class NomarColumnInitAlt(private val columnId: String) :
    (ColumnEntity) -> Unit {
    override fun invoke(column: ColumnEntity) {
        column.templateCode = "NEWS_NOMAR"
        column.columnId = columnId
    }
}
