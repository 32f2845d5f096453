/*
 * Binds a news item with no images. For object data from a service flagged isBauhiniaService, it
 * shows the top banner, hides it in every other object-data case, and then runs the base binding.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.newscomponent.R

/**
 * 无图list样式
 */
class NewsNoImgProvider<T> : NewsBaseNormalProvider<T>() {

    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_NO_IMG

    override var customLayoutRes = R.layout.news_component_rc_item_no_img

    override val hideView: Int
        get() = 4

    override fun convert(helper: BaseViewHolder, item: T) {
        // Items that are not object data skip the banner update and keep its previous visibility.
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
}
