/*
 * Binds a news item shown with several images. For object data from a service flagged
 * isBauhiniaService, a top banner is shown, or hidden otherwise, before the base binding runs.
 * baseConvert then adds a nested list of the item's image URLs. That list carries one text label,
 * and a tap on any image opens the news item through jumpEvent.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.cqnews.NewsMultiImgAdapter

/**
 * Description : 多图列表样式
 */
class NewsMultiImgProvider<T> : NewsBaseNormalProvider<T>() {
    private var picRcItemLayout = com.teltavia.basecomponent.R.layout.rc_img_item_layout

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.CqnewsComponent.NEWS_MULTI_IMG

    override var customLayoutRes = R.layout.news_component_rc_item_multi_img

    override val hideView: Int
        get() = 4

    /**
     * The banner's visibility is set on every object-data bind, both ways, so a recycled holder
     * never keeps the banner from another item.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NewsSupportEntity && item.dataIsObject()) {
            val visible = if (item.isBauhiniaService) {
                View.VISIBLE
            } else {
                View.GONE
            }

            helper.getViewOrNull<ConstraintLayout>(R.id.bauhiniaTopLayout)?.run {
                this.visibility = visible
            }
        }
        super.convert(helper, item)

    }

    override fun baseConvert(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        super.baseConvert(helper, newsEntity)

        // 多图列表
        helper.getViewOrNull<RecyclerView>(R.id.multPicRc)?.let {
            // The adapter, and the label passed to it, is built on every bind of this
            // RecyclerView, so a recycled holder shows the label of the item now bound.
            run {
                // The label is the video duration unless it is missing or "00:00". For example,
                // "03:15" is shown as is, while "00:00" with contentImgCount "5" falls back to
                // "5". If both are absent, the value is null.
                val videoDuration = if (newsEntity.video?.videoDurationDesc != null &&
                    "00:00" != newsEntity.video?.videoDurationDesc
                ) {
                    newsEntity.video?.videoDurationDesc
                } else if (newsEntity.contentImgCount != null) {
                    newsEntity.contentImgCount
                } else {
                    null
                }
                it.adapter = NewsMultiImgAdapter(imgCount = videoDuration.orEmpty())
            }
            val newsMultiImgAdapter = it.adapter as NewsMultiImgAdapter
            newsMultiImgAdapter.setOnItemClickListener { _, _, _ ->
                jumpEvent(
                    helper.getXHLPosition(this),
                    newsEntity.toJson().toObject<NewsEntity>()
                )
            }
            // toMutableList makes a new list, so the adapter holds its own copy of the URLs rather
            // than the entity's list.
            newsMultiImgAdapter.setNewInstance(newsEntity.listImgUrl?.toMutableList())
        }
    }

}
