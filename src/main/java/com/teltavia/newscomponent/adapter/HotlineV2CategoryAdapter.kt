/*
 * Shows hotline categories as a single-selection list where the selected row gets a distinct
 * background and a visible divider line. Selection state lives in each entity's selected flag, and
 * mSelectedData keeps the one chosen item so selectDataByPosition can clear it before marking a
 * new one, while currentSelectedPosition maps it back to an index.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.HotlineV2Entity

/**
 * 热线V2 分类
 *
 */
class HotlineV2CategoryAdapter(data: MutableList<HotlineV2Entity>) :
    BaseRcAdapter<HotlineV2Entity, BaseViewHolder>(R.layout.news_item_hotline_v2_category, data) {

    /**
     * Starts from the first entity already flagged selected in the initial data, or null when none
     * is.
     */
    private var mSelectedData: HotlineV2Entity? = data.firstOrNull { it.selected }

    override fun convert(holder: BaseViewHolder, item: HotlineV2Entity) {
        holder.itemView.setBackgroundColor(
            holder.itemView.context.color(
                if (item.selected) {
                    R.color.news_hotline_v2_group_list_bg_color_selected
                } else {
                    R.color.news_hotline_v2_group_list_bg_color_unselected
                }
            )
        )
        holder.getViewOrNull<TextView>(R.id.tvName)?.text = item.name.orEmpty()
        holder.getViewOrNull<View>(R.id.vLine)?.let {
            if (item.selected) it.show() else it.disappear()
        }
    }

    fun selectDataByPosition(position: Int) {
        if (position < 0 || position >= data.size) {
            return
        }

        // 1.取消选中之前选中的数据
        mSelectedData?.let {
            it.selected = false
            val index = data.indexOf(it)
            // indexOf gives -1 when the old item is no longer in the list, so only its flag is
            // cleared and no row is refreshed.
            if (index >= 0 && index < data.size) {
                setData(index, it)
            }
        }

        // 2.记录新选中的数据
        data[position].let {
            it.selected = true
            setData(position, it)
            mSelectedData = it
        }
    }

    fun currentSelectedPosition(): Int {
        return mSelectedData?.let { data.indexOf(it) } ?: -1
    }

}
