/*
 * Binds topic rows with an icon and title. Tapping the last row opens the full topic list; tapping
 * any other row opens that topic's detail screen. When a constant flag is on, the last row can be
 * tinted differently.
 */
package com.teltavia.circlecomponent.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.xiaojinzi.component.impl.Router

/**
 * 描述:  话题列表的Adapter
 */
class FriendCircleTopicRcAdapter :
    BaseRcAdapter<MomentsTopicDataClass.MomentsTopicDataListInfo, BaseViewHolder>(R.layout.friend_circle_topic_item_layout) {
    /**
     * Category passed to the topic list screen when the last row is tapped. It stays empty unless
     * a caller sets it.
     */
    var categoryCodeforlist = ""

    override fun convert(
        holder: BaseViewHolder,
        item: MomentsTopicDataClass.MomentsTopicDataListInfo
    ) {
        // iconLocal 0 loads the remote icon URL, with a default image for loading and failure; any
        // other value is passed straight to load.
        when (item.iconLocal) {
            0 -> {
                holder.getViewOrNull<ImageView>(R.id.topicImg)?.load(item.icon) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default5x4
                    error = com.teltavia.basecomponent.R.drawable.icon_default5x4
                }
            }
            else -> holder.getViewOrNull<ImageView>(R.id.topicImg)?.load(item.iconLocal)
        }

        holder.getViewOrNull<TextView>(R.id.topicTitleTv)?.apply {
            text = item.name ?: ""

            if (FriendCircleConstans.TOPIC_LAST_ITEM_NEED_OTHER_COLOR) {
                // The "more" row is recognized only by its name matching this string resource.
                if ((item.name
                        ?: "") == StringUtils.getString(R.string.friend_circle_more_topic_str)
                ) {
                    setTextColor(ColorUtils.getColor(R.color.topic_list_item_tv_color_last))
                } else {
                    setTextColor(ColorUtils.getColor(R.color.topic_list_item_tv_color))
                }
            }
        }

        holder.itemView.setOnClickListener {
            // Nothing opens if no activity can be found from the view's context.
            holder.itemView.context.getImplActivity()?.also {
                // Rows equal to the final data element open the list screen. All others open the
                // detail screen, with empty strings in place of a null id or category.
                if (data.last() == item) {
                    Router.with(it)
                        .host("friendcircle")
                        .path("friend_circle_topic_list_activity")
                        .putString("categoryCode", categoryCodeforlist)
                        .forward()
                } else {
                    Router.with(it)
                        .host("friendcircle")
                        .path("friend_circle_topic_detail_activity")
                        .putString("topicId", item.id ?: "")
                        .putString("categoryCode", item.categoryCode ?: "")
                        .forward()
                }
            }
        }
    }
}
