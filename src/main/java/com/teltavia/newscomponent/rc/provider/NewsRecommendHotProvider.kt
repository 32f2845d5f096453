/*
 * Renders the hot-topic block from a follow-up response. The base provider's convert binds the
 * item. When response text reaches afterCommonRequest, it is parsed as a response holding a list
 * of news lists of hot entries, and the first hot entry goes to the RecommendHotListView in the
 * layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.RecommendHotEntity
import com.teltavia.newscomponent.view.RecommendHotListView

/**
 * Desc: 热点专区 1拆2请求
 */
class NewsRecommendHotProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.RECOMMEND_HOT_LIST
    override var customLayoutRes = R.layout.news_component_rc_hot_view

    /**
     * Adds nothing to the base binding, because the hot list is filled only from
     * afterCommonRequest.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
    }

    override fun afterCommonRequest(helper: BaseViewHolder, responseText: String, position: Int) {
        super.afterCommonRequest(helper, responseText, position)
        // The anonymous TypeReference keeps the nested generic types at runtime, so fastjson
        // builds RecommendHotEntity objects instead of plain maps.
        val response =
            JSON.parseObject<CustomResponse<List<NewsListEntity<RecommendHotEntity>>>>(
                responseText,
                object : TypeReference<CustomResponse<List<NewsListEntity<RecommendHotEntity>>>?>() {

                })
        // Null or empty data, or an empty object list, leaves the view as it was; only the first
        // entry of the first list feeds the hot list.
        response.data?.getOrNull(0)?.`object`.orEmpty().getOrNull(0)?.apply {
            helper.getViewOrNull<RecommendHotListView>(R.id.recommendHotListView)?.setAdapter(this)
        }
    }


}
