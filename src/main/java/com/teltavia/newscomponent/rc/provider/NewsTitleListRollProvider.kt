/*
 * Binds a rolling title list that is fed by the provider's second request. The response is parsed
 * into news lists and the first list is configured. Its entries then go to RollListTitleView, or
 * the whole item collapses to zero height when that list is empty.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.view.RollListTitleView

class NewsTitleListRollProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override var customLayoutRes = R.layout.news_rc_item_roll_list_title

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        helper.getViewOrNull<RollListTitleView>(R.id.rollListTitleView)?.let { rollView ->
            JSON.parseObject(
                response,
                object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {}
            )?.let {
                // Only the first list of data is used. configToChild runs on it first, and
                // getChildDict follows only when rcScope is set.
                it.data?.getOrNull(0)?.configToChild()
                rcScope?.let { scope ->
                    it.data?.getOrNull(0)?.getChildDict(scope)
                }
                // hide is true only for an empty object list. A null data, first list or object
                // makes the comparison false, so the item stays at WRAP_CONTENT and setDataList
                // receives null.
                val hide = it.data?.getOrNull(0)?.`object`?.size == 0
                if (hide) {
                    helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.height = 0
                } else {
                    helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    rollView.setDataList(it.data?.getOrNull(0)?.`object`?.toMutableList())
                }
            }
        }
    }

    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE
}
