/*
 * Renders the news list as a grid in which every item is shown as "BIG_IMG@5" with the
 * grid_news_item_layout_1 item layout.
 */
package com.teltavia.newscomponent.fragment.hlcore

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.newscomponent.rc.provider.NewsBaseProvider

class HLCoreNewsGridListFragment1 : HLCoreNewsListFragment() {

    override var mCustomLayoutRes: Int = R.layout.news_grid_list_fragment_swp_rc_layout1

    /**
     * Every item gets the "BIG_IMG@5" view code, so the grid uses one provider type. The entities
     * are changed in place.
     */
    override fun dealSpecialData(list: List<NewsSupportEntity>): List<NewsSupportEntity> {
        return list.map {
            it.listViewCode = "BIG_IMG@5"
            it
        }.toMutableList()
    }

    /**
     * Every access reapplies the grid item layout to each news provider of the parent adapter, so
     * all rows use grid_news_item_layout_1 and not the provider's default layout.
     */
    override val adapter: AllProviderMultiRcAdapter<NewsSupportEntity>
        get() {
        return super.adapter.apply {
            getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)
                ?.forEach {
                    if (it is NewsBaseProvider<NewsSupportEntity>) {
                        it.customLayoutRes = com.teltavia.newscomponent.R.layout.grid_news_item_layout_1
                    }
                }
        }
    }
}
