/*
 * Binds a one-picture news row whose image height alternates by position, giving a staggered look,
 * and fills view count, reply count and online date text.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.MATCH_PARENT
import com.teltavia.basecomponent.extension.dp
import com.teltavia.newscomponent.R

/**
 * 大图样式五：每个item的图片高度不一样
 */
class NewsBigPic5Provider <T>: NewsOnePicProvider<T>() {
    override val itemViewType: Int get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG_5

    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic_5

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
        helper.getViewOrNull<ImageView>(R.id.onePicImg)?.apply {
            // layoutPosition is the RecyclerView position, so even rows get 180dp and odd rows
            // 124dp; for example, rows 0 and 2 are tall and rows 1 and 3 are short.
            if (helper.layoutPosition % 2 == 0) {
                // A new ConstraintLayout.LayoutParams starts with no constraints, so any
                // constraints set in XML on this image are replaced.
                layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, (180).dp())
            } else {
                layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, (124).dp())
            }
        }
        // Set after super, so these values replace anything the parent wrote to the same views.
        helper.getViewOrNull<TextView>(R.id.viewCountTv)?.text = item.viewCountStr
        helper.getViewOrNull<TextView>(R.id.viewReplyCountTv)?.text = item.replyCount
        helper.getViewOrNull<TextView>(R.id.onlineTimeTv)?.text = item.onlineDate
    }
}
