package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs

internal object PoliticsRankingColumnInit :
    (ColumnEntity) -> Unit {
    /**
     * Sets only name, columnId and templateCode. Other fields on column stay unchanged.
     */
    override fun invoke(column: ColumnEntity) {
        column.name = "排行榜"
        column.columnId = GovernanceComponentConfigs.politicsRankingId
        column.templateCode = "NEWS_NORMAL_TOP_PLF"
    }
}
