package com.teltavia.newscomponent.fragment.hlcore

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.newscomponent.rc.provider.NewsBaseProvider

/**
 * <pre>
 *     desc   : 文章列表 这里的 fragment 要是 grid 模式
 * </pre>
 */
class HLCoreNewsGridListFragment : HLCoreNewsListFragment() {

    override var mCustomLayoutRes: Int = R.layout.news_grid_list_fragment_swp_rc_layout

    /**
     * Every item is forced to the "ONE_IMG" view code so all rows use one provider type in the
     * grid. The entities are changed in place.
     */
    override fun dealSpecialData(list: List<NewsSupportEntity>): List<NewsSupportEntity> {
        return list.map {
            it.listViewCode = "ONE_IMG"
            it
        }.toMutableList()
    }

    /**
     * Only NewsBaseProvider instances get the grid item layout; other providers keep their default
     * layouts.
     */
    override val adapter: AllProviderMultiRcAdapter<NewsSupportEntity>
        get() {
        return super.adapter.apply {
            getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)
                ?.forEach {
                    if (it is NewsBaseProvider<NewsSupportEntity>) {
                        it.customLayoutRes = com.teltavia.newscomponent.R.layout.grid_news_item_layout
                    }
                }
        }
    }
}
