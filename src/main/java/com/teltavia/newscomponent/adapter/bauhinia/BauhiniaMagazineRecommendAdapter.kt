/*
 * Binds news entities into fixed-size cover cards for a magazine recommendation row. Each card's
 * title and image are sized from the screen width, and a tap on a card is passed back through an
 * optional callback.
 */
package com.teltavia.newscomponent.adapter.bauhinia

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

/**
 * Defaults are evaluated in order, so imgHeight follows any imgWidth passed in; on a
 * 1080-pixel-wide screen imgWidth is 434 and imgHeight is 577.
 */
class BauhiniaMagazineRecommendAdapter(
    layoutResId: Int = R.layout.adapter_item_bauhinia_magazine_recommend,
    list: MutableList<NormalNewsEntity> = ArrayList(),
    private val imgWidth: Int = (0.4023f * ScreenUtils.getScreenWidth()).toInt(),
    private val imgHeight: Int = (1.3311f * imgWidth).toInt(),
    private val callback: ((item: NormalNewsEntity) -> Unit)? = null
) : BaseQuickAdapter<NormalNewsEntity, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: NormalNewsEntity) {
        // 初始化标题
        holder.getViewOrNull<TextView>(R.id.bauhiniaMagazineRecommendItemTitle)?.apply {
            text = item.title
            // The title takes the image width, so its text wraps within the card column.
            layoutParams = layoutParams.apply { width = imgWidth }
        }
        holder.getViewOrNull<ImageView>(R.id.bauhiniaMagazineRecommendItemImg)?.apply {
            layoutParams = layoutParams.apply {
                width = imgWidth
                height = imgHeight
            }
            // Only the first URL is shown; a null or empty listImgUrl gives null here, and the
            // default drawable is shown instead.
            load(item.listImgUrl?.getOrNull(0)) {
                placeholder = R.drawable.ic_magazine_mouth_default_img
                error = R.drawable.ic_magazine_mouth_default_img
            }
        }
        holder.itemView.setOnClickListener {
            callback?.invoke(item)
        }
    }
}
