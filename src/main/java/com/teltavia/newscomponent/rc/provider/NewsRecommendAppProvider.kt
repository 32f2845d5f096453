/*
 * Binds a recommended-apps row: the item's news list fills a nested RecyclerView through a new
 * ImgTextRcAdapter on each bind, an empty list collapses the row, and a null list leaves the row
 * as it was.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R

//app推荐
class NewsRecommendAppProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    /**
     * A literal item type rather than a ProviderItemTypeConfigs constant, so it must not clash
     * with any other provider registered in the same adapter.
     */
    override val itemViewType: Int
        get() = 0x1028
    override var customLayoutRes = R.layout.rc_item_recommend_app_provider_layout

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        (data as? NewsListEntity<*>)?.let { entity ->
            entity.`object`?.let { news ->
                if (news.isEmpty()) {
                    // An empty list shrinks the row to 1 pixel instead of removing it. The else
                    // branch restores WRAP_CONTENT because a recycled view may still carry that
                    // 1-pixel height.
                    helper.itemView.layoutParams?.height = 1
                } else {
                    helper.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    helper.getViewOrNull<RecyclerView>(com.teltavia.basecomponent.R.id.menuRc)?.run {
                        val list = entity.`object` as MutableList<NewsEntity>
                        adapter = ImgTextRcAdapter(data = list)
                    }
                }
            }
        }
    }

}
