package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity

internal class NomarColumnInitAlt(private val itValue: String) :
    (ColumnEntity) -> Unit {
    /**
     * Same effect as NomarColumnInit: sets only templateCode and columnId.
     */
    override fun invoke(p1: ColumnEntity) {
        p1.templateCode = "NEWS_NOMAR"
        p1.columnId = itValue
    }
}
