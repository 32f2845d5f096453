package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.Router

internal class ColumnTemplateOpener(private val provider: MainGovernanceHeaderProvider) :
    (String) -> Unit {
    override fun invoke(columnId: String) {
        // The entity sent carries the given columnId and "NEWS_NOMAR" as its templateCode. It uses
        // the same route and key as ChildColumnOpenAction.
        Router.with(provider.context)
            .hostAndPath("base/fragment_generator_activity")
            .putSerializable(
                "columnInfo", ColumnEntity.of(
                    NomarColumnInit(
                        columnId
                    )
                )
            )
            .forward()
    }
}
