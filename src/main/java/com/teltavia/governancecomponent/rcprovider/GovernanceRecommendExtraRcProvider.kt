/*
 * Binds a recommended column block in two steps. convert fills the header title, image and the ask
 * and more buttons from a NewsListEntity. afterCommonRequest parses the JSON into lists of
 * WZItemEntity and hands the first list to a nested GovernanceRecommendRcItemAdapter. A block
 * whose first list is missing or empty is removed from the outer adapter shortly after binding.
 */
package com.teltavia.governancecomponent.rcprovider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.Router

/*
 * @description: 政民互动-为您推荐-额外
 */
class GovernanceRecommendExtraRcProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int get() = ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS_EXTRA

    /**
     * The getter always returns the same layout and the setter discards assigned values, so this
     * layout cannot be replaced.
     */
    override var customLayoutRes: Int
        get() = R.layout.governance_recommend_rc_extra_provider_layout

        set(customLayoutRes) {
        }

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        // Items that are not NewsListEntity get only the base binding.
        if (data is NewsListEntity<*>) {
            helper.getViewOrNull<TextView>(R.id.headTitleTv)?.let {
                it.text = data.columnName
            }

            helper.getViewOrNull<ImageView>(R.id.headImg)?.let {
                // The URL is columnImage with "3.png" appended, so "img/col" loads "img/col3.png";
                // the same drawable serves as placeholder and error image.
                it.load("${data.columnImage}3.png") {
                    this.placeholder = R.drawable.icon_zhuanti_column_left_pic
                    this.error = R.drawable.icon_zhuanti_column_left_pic
                }
            }


            helper.getViewOrNull<View>(R.id.tvAsk)?.let { view ->
                view.setOnClickListener {
                    Router.with(view.context)
                        .host("governance")
                        .path("PublishGovernanceActivity")
                        .forward()
                }
            }

            helper.getViewOrNull<TextView>(R.id.tvMore)?.let {
                it.setOnClickListener {
                    // Opens the news list for this column, passing its name as TITLE and its id as
                    // DATA.
                    Router.with(context)
                        .host("news")
                        .path("newslistactivity")
                        .putString("TITLE", data.columnName)
                        .putString("DATA", data.columnId)
                        .requestCodeRandom()
                        .forward()
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        val response = JSON.parseObject(
            response,
            object : TypeReference<CustomResponse<List<NewsListEntity<WZItemEntity>>>>() {}
        )


        response?.let {
            val data0 = response.data?.firstOrNull()?.`object`

            helper.getViewOrNull<View>(R.id.constraintLayout)?.let {
                // Only an existing but empty list hides the block; a null list compares as not
                // equal to 0, so the block stays visible.
                it.visibility = if (data0?.size == 0) View.GONE else View.VISIBLE
            }

            helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)?.let {
                // A new adapter replaces the old one on every response, and it receives null when
                // there is no first list.
                it.adapter = GovernanceRecommendRcItemAdapter(data0?.toMutableList())
            }

            // Rows with no items remove themselves after 500 ms. The row's item is taken before the
            // delay and removed when it fires, and any failure is ignored.
            if (response.data?.firstOrNull()?.`object`.isNullOrEmpty()) {
                // Taking the item rather than the position means the removal still targets this
                // row if other rows shift during the delay.
                val item = getAdapter()?.getItemOrNull(helper.layoutPosition)
                helper.itemView.postDelayed({
                    try {
                        item?.let { getAdapter()?.remove(it) }
                    } catch (e: Throwable) {
                        // 移除失败时忽略
                    }
                }, 500)

            }

        }

    }

}
