/*
 * Fills the 24-hour news block after the base provider's request returns. The response string is
 * parsed into a list of NewsListEntity, and the first entry sets the logo image and the flipping
 * headline view. The super call runs first, so the base handling of the response is done before
 * this binding.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.widget.FastNewsFlipperView
import com.teltavia.newscomponent.R

class News24HoursItemProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.TWENTY_FOUR_HOURS

    override var customLayoutRes: Int = R.layout.news_rc_item_twenty_four_hours

    override fun afterCommonRequest(helper: BaseViewHolder, s: String, position: Int) {
        super.afterCommonRequest(helper, s, position)
        // If parsing yields no data or an empty list, nothing in the row is changed.
        JSON.parseObject(
            s
            , object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {}
        )?.data?.getOrNull(0)?.apply {
            // configToChild runs before target and object are read, and getChildDict runs only
            // when rcScope is set.
            configToChild()
            rcScope?.let {
                getChildDict(it)
            }
            // The logo is loaded only for a non-empty target imageUrl; otherwise the image the
            // layout sets stays in place.
            if (!target?.imageUrl.isNullOrEmpty()) {
                helper.getViewOrNull<ImageView>(R.id.ivLogo)?.load(target?.imageUrl) {
                    placeholder = R.drawable.news_twenty_four_hours_logo
                    error = R.drawable.news_twenty_four_hours_logo
                }
            }
            val dataList =
                this.`object`
            // The flipper is given data only when the list is non-empty, so an empty list leaves
            // whatever the view already holds.
            if (dataList != null && dataList.isNotEmpty()) {
                helper.getViewOrNull<FastNewsFlipperView>(R.id.vfContent)
                    ?.setDataList(dataList)
            }
        }
    }


}
