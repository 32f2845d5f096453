package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity

internal class NomarColumnInit(private val columnId: String) :
    (ColumnEntity) -> Unit {
    /**
     * Sets only templateCode and columnId. Other fields of column are untouched.
     */
    override fun invoke(column: ColumnEntity) {
        column.templateCode = "NEWS_NOMAR"
        column.columnId = columnId
    }
}
