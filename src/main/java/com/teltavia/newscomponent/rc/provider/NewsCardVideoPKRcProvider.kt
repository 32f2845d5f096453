/*
 * Binds a video card list item by reusing the parent provider's binding, then overriding its
 * column-id callback and item-click handler so that tapping a video opens a detail page through
 * DouYinComponentService. The column id recorded by the callback is state shared with the click
 * handler, which reads it when a tap happens.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.newscomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager

class NewsCardVideoPKRcProvider<T>(
    entity: XHLMultiRcItemEntity? = null
)
    : NewsCardVideoRcProvider<T>(entity){
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.CARD_VIDEO_PK

    override var customLayoutRes: Int = R.layout.provider_card_video_layout_with_title_more_paike

    /**
     * Stays empty until getColumnIdCallBack runs.
     */
    private var mColumnId: String = ""




    /**
     * Runs super.convert first, so the assignments below replace whatever the parent set up for
     * this item.
     */
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        needControl = false
        this.getColumnIdCallBack = {
            this.mColumnId = it
        }
        // Opens the video detail page with the clicked list, falling back to the default column id
        itemClick = { e: Any?, idx: Int ->
            helper?.let {
                val service = (ServiceManager.get(DouYinComponentService::class.java))
                (e as? ArrayList<*>)?.toMutableList()?.run {
                    // An empty list or a missing service means no navigation happens.
                    if (!this.isNullOrEmpty() && service != null) {
                        service.gotoDYDetailActivityWithListData(this as List<NewsEntity?>, 1, idx, true, mColumnId.alternative(context.getString(R.string.dy_detail_column_id)), "1", true)
                    }
                }
            }

        }

    }
}
