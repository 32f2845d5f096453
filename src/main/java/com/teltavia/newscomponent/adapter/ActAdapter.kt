/*
 * Binds each ActEntity to one row of an activity list: a main image, an optional recommend image,
 * an overdue end badge, a status icon, a type label, the title and the date range. Tapping the row
 * opens the entity in the web component. Every view is looked up with getViewOrNull, so a layout
 * that lacks any of these ids simply skips that part of the binding.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.ActEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.teltavia.basecomponent.R as BaseComR

class ActAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_rc_act,
    data: MutableList<ActEntity> = mutableListOf()
) : BaseQuickAdapter<ActEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ActEntity) {

        holder.getViewOrNull<ImageView>(R.id.iv_act)?.load(item.imageUrl) {
            placeholder = BaseComR.drawable.icon_default4x3
            error = BaseComR.drawable.icon_default4x3
        }

        holder.getViewOrNull<ImageView>(R.id.iv_act_recommend)?.apply {
            // A null recommend URL becomes "" and hides the view. Setting visibility on both
            // branches also resets a recycled row that showed an image for an earlier item.
            val imgUrl = item.recommendImageUrl ?: ""
            if (imgUrl.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                load(imgUrl) {
                    placeholder = BaseComR.drawable.icon_default4x3
                    error = BaseComR.drawable.icon_default4x3
                }
            }
        }
        //过期显示结束图标
        holder.getViewOrNull<ImageView>(R.id.iv_act_end)?.apply {
            // Both branches set visibility, so a recycled row never keeps the end badge from a
            // previous overdue item.
            visibility = if (item.overdue) View.VISIBLE else View.GONE
        }

        holder.getViewOrNull<ImageView>(R.id.iv_act_statusLable)?.apply {
            val statusLabel = item.statusLabel ?: ""
            // Only "1" and "2" pick their own icons. Any other value, including a null label
            // mapped to "", shows the ended icon.
            if (statusLabel == "1"){
                //预进行
                load(R.drawable.icon_act_rc_item_statuslable_prestart)
            } else if (statusLabel == "2"){
                //进行中
                load(R.drawable.icon_act_rc_item_statuslable_living)
            } else {
                //已结束
                load(R.drawable.icon_act_rc_item_statuslable_ended)
            }
        }

        //活动活动类型
        holder.getViewOrNull<TextView>(R.id.tv_act_label)?.apply {
            val actLabel = item.showTypeStr ?: ""
            // A null or empty showTypeStr hides the label. Otherwise the text is set and the label
            // is shown again.
            if (actLabel.isEmpty()) {
                visibility = View.GONE
            } else {
                text = item.showTypeStr
                visibility = View.VISIBLE
            }
        }

        // 活动标题
        holder.getViewOrNull<TextView>(R.id.tv_act_title)?.apply {
            text = item.title ?: ""
        }

        //活动时间
        holder.getViewOrNull<TextView>(R.id.tv_act_time)?.apply {
            // The replace applies to both startTime and endTime, so "-" only separates the range.
            text = "活动时间: " + (item.startTime ?: "").replace("-",".") + "-" + (item.endTime ?: "").replace("-",".")
        }

        /**
         * 父布局点击事件
         */
        holder.getViewOrNull<View>(R.id.layer_parent)?.setOnClickListener {
            // sourceId is overwritten with id on every click, before the entity is handed to
            // startWebActivity.
            item.sourceId = item.id
            context.startWebActivity(item, WebViewIntentParam.of {
                // When isHindTopAndBBottom is set, both the top share button and the bottom bar
                // are hidden. Otherwise both are shown, and the top share uses type code 31.
                if (NewsComponentConfigs.isHindTopAndBBottom){
                    hideTopShareButton = true
                    hideBottomBar = true
                } else {
                    hideBottomBar = false
                    hideTopShareButton = false
                    shareTypeCodeTop = 31
                }
            })
        }
    }
}
