/*
 * Binds the single-image-right news card in the same way as the left variant. For object-valued
 * NewsSupportEntity items, bauhiniaTopLayout is shown when isBauhiniaService is true and set to
 * GONE otherwise, before NewsBaseNormalProvider binds the rest. Any other item leaves that
 * layout's visibility as the recycled view had it.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.newscomponent.R

/**
 * . 站内站外 - 单图右
 */
class NewsSingleImgRightProvider<T> : NewsBaseNormalProvider<T>() {


    override var customLayoutRes: Int = R.layout.news_component_rc_item_single_img_right

    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_ONE_IMG_RIGHT

    override val hideView: Int = View.INVISIBLE

    override fun convert(helper: BaseViewHolder, item: T) {
        //处理重庆云平台服务圈用户右上角头像处理
        if (item is NewsSupportEntity && item.dataIsObject()) {
            val visibility = if (item.isBauhiniaService) View.VISIBLE else View.GONE
            (helper.getViewOrNull(R.id.bauhiniaTopLayout) as? ConstraintLayout)?.visibility =
                visibility

        }
        super.convert(helper, item)
    }
}
