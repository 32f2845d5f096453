package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity

internal class NomarColumnInit(private val itValue: String) :
    (ColumnEntity) -> Unit {
    /**
     * Sets only templateCode and columnId. Other fields of p1 are untouched.
     */
    override fun invoke(p1: ColumnEntity) {
        p1.templateCode = "NEWS_NOMAR"
        p1.columnId = itValue
    }
}
