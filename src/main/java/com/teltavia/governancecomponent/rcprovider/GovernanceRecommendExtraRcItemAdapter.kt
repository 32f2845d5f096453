/*
 * Lists recommended-extra items by copying the given list into a mutable one and handing every row
 * to a single lazily created GovernanceRecommendExtraRcProvider.
 */
package com.teltavia.governancecomponent.rcprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.governancecomponent.R

class GovernanceRecommendExtraRcItemAdapter<T>(
    data:List<T>
) : BaseRcAdapter<T, BaseViewHolder>(R.layout.rc_item_gov_recommend_extra, data.toMutableList()) {


    val provider: GovernanceRecommendExtraRcProvider<T> by lazy {
        GovernanceRecommendExtraRcProvider()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        // The provider gets this adapter's context before each bind.
        provider.context = context
        provider.convert(helper, item)


    }
}
