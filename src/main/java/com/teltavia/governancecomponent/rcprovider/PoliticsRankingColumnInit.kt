package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs

internal object PoliticsRankingColumnInit :
    (ColumnEntity) -> Unit {
    /**
     * Sets only name, columnId and templateCode. Other fields on p1 stay unchanged.
     */
    override fun invoke(p1: ColumnEntity) {
        p1.name = "排行榜"
        p1.columnId = GovernanceComponentConfigs.politicsRankingId
        p1.templateCode = "NEWS_NORMAL_TOP_PLF"
    }
}
