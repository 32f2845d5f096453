/*
 * Shows a banner carousel of news entries, two per page, filled either from the bound list item or
 * from a secondary request's response. Both convert and afterCommonRequest take a list of
 * NewsEntity and group it into pages through resetList. They hide the banner when no pages result,
 * and otherwise create the banner adapter on first use and replace its data on later calls.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.newscomponent.adapter.FastNewsQJAdapter

open class NewsFastWithViewPagerProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.FAST_NEWS_CAROUSEL
    override var customLayoutRes: Int = com.teltavia.newscomponent.R.layout.provider_news_fast_with_viewpager


    /**
     * Returns true for an odd count, for example 5 entities, so resetList knows the last page
     * holds a single entry.
     */
    private fun checkListSingle(entityList: MutableList<NewsEntity>): Boolean {
        return entityList.size % 2 != 0
    }

    // Groups the entities in pairs; with an odd count the last one stays alone.
    private fun resetList(entityList: MutableList<NewsEntity>): MutableList<MutableList<NewsEntity>> {
        val finalList = mutableListOf<MutableList<NewsEntity>>()
        if (entityList.isNotEmpty()) {
            val singleFlag = checkListSingle(entityList)
            var i = 0
            while (i < entityList.size) {
                val childList = mutableListOf<NewsEntity>()
                // Only the last index of an odd list takes the single-entry branch, so i + 1 never
                // runs past the end; for 5 entities i is 0, 2 and 4, giving pages [0,1], [2,3] and
                // [4].
                if (!(singleFlag && i == entityList.size - 1)) {
                    childList.add(entityList[i])
                    childList.add(entityList[i + 1])
                } else {
                    childList.add(entityList[i])
                }
                finalList.add(childList)
                i += 2
            }
        }
        return finalList
    }


    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Items that are not a NewsListEntity leave the banner untouched.
        if (item is NewsListEntity<*>) {
            helper.getViewOrNull<XHLBannerView>(com.teltavia.basecomponent.R.id.banner)?.let { banner ->
                val dataList = resetList(item.`object` as MutableList<NewsEntity>)
                if (dataList.isEmpty()) {
                    banner.disappear()
                } else {
                    banner.show()
                    // The adapter is built once per banner; later binds keep it and swap in the
                    // new pages with setNewInstance, which relies on the existing adapter being a
                    // FastNewsQJAdapter.
                    if (banner.adapter == null) {
                        val adapter = FastNewsQJAdapter(dataList)
                        banner.adapter = adapter
                    } else {
                        val adapter = banner.adapter as FastNewsQJAdapter
                        adapter.setNewInstance(dataList)
                    }
                }
            }
        }
    }


    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // The response is parsed as a list of NewsListEntity, and only its first element feeds the
        // banner.
        val responseEntity =
            JSON.parseObject(response, object :
                TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        if (responseEntity != null) {
            helper.getViewOrNull<XHLBannerView>(com.teltavia.basecomponent.R.id.banner)?.let { banner ->
                responseEntity.data?.getOrNull(0)?.configToChild()
                rcScope?.let {
                    responseEntity.data?.getOrNull(0)
                        ?.getChildDict(it)
                }
                // A missing data list or first entry falls back to an empty list, which hides the
                // banner below.
                val dataList = resetList(responseEntity.data?.getOrNull(0)?.`object` as MutableList<NewsEntity>? ?: mutableListOf())
                if (dataList.isEmpty()) {
                    banner.disappear()
                } else {
                    banner.show()
                    if (banner.adapter == null) {
                        val adapter = FastNewsQJAdapter(dataList)
                        banner.adapter = adapter
                    } else {
                        val adapter = banner.adapter as FastNewsQJAdapter
                        adapter.setNewInstance(dataList)
                    }
                }
            }
        }
    }

}
