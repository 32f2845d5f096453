/*
 * Navigates to the fragment generator route with a new column entity that NomarColumnInitAlt fills
 * with the given column id and the NEWS_NOMAR template.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.Router

internal class ColumnTemplateOpenerAlt(private val provider: MainGovernanceHeaderProvider) :
    (String) -> Unit {
    override fun invoke(columnId: String) {
        // This uses the same route and columnInfo key as ChildColumnOpenAction, but the entity is
        // built new here instead of being taken from a list.
        Router.with(provider.context)
            .hostAndPath("base/fragment_generator_activity")
            .putSerializable(
                "columnInfo", ColumnEntity.of(
                    NomarColumnInitAlt(
                        columnId
                    )
                )
            )
            .forward()
    }
}
