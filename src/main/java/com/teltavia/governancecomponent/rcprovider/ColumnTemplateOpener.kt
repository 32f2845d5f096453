package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.Router

internal class ColumnTemplateOpener(private val provider: MainGovernanceHeaderProvider) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        // The entity sent carries p1 as its columnId and "NEWS_NOMAR" as its templateCode. It uses
        // the same route and key as ChildColumnOpenAction.
        Router.with(provider.context)
            .hostAndPath("base/fragment_generator_activity")
            .putSerializable(
                "columnInfo", ColumnEntity.of(
                    NomarColumnInit(
                        p1
                    )
                )
            )
            .forward()
    }
}
