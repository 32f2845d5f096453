/*
 * Binds every item of the nested recommend list through one lazily created
 * GovernanceRecommendRcItemProvider, so all rows share that provider's binding.
 */
package com.teltavia.governancecomponent.rcprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.governancecomponent.R

/**
 * @ClassName:    GovernanceRecommendRcItemAdapter
 */
class GovernanceRecommendRcItemAdapter<T>(data: MutableList<T>?) :
    BaseRcAdapter<T, BaseViewHolder>(
        R.layout.rc_item_gov_recommend,data
    ) {

    val provider by lazy { GovernanceRecommendRcItemProvider<T>() }

    override fun convert(helper: BaseViewHolder, item: T) {
        // The provider's convert uses context for colors, strings and web launches, so this
        // adapter's context is handed over before each bind.
        provider.context = context
        provider.convert(helper, item)
    }
}
