/*
 * Nested list of the columns under one category. Each row shows the column name, highlighted in
 * the theme color when it equals PublishGovernanceActivity.AREANAMEBYITEMCLICK, and forwards taps
 * to the callback.
 */
package com.teltavia.governancecomponent.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.activity.PublishGovernanceActivity

/**
 *    desc   : 栏目集合 相关下的 内容栏目
 */
class PopAreaWithCategoryItemRcAdapter(data: List<ColumnEntity>) :
        BaseRcAdapter<ColumnEntity, BaseViewHolder>(R.layout.rc_item_area_pop_item, data.toMutableList()) {

    private var mChildItemClickCallBack: PopAreaWithCategoryAdapter.ChildItemClickCallBack? = null

    /**
     * Accepts null. Taps are then ignored, because the call is made with a safe call.
     */
    public fun setChildItemClickCallBack(listener: PopAreaWithCategoryAdapter.ChildItemClickCallBack?){
        this.mChildItemClickCallBack = listener
    }
    override fun convert(helper: BaseViewHolder, item: ColumnEntity) {
        helper.getViewOrNull<TextView>(R.id.tv_name)?.run {
            text = item.name
            // The match is by name, so every column that shares the stored name is highlighted.
            if (PublishGovernanceActivity.AREANAMEBYITEMCLICK == item.name) {
                setTextColor(context.resources.getColor(R.color.app_theme_color))
            } else {
                setTextColor(Color.parseColor("#666666"))
            }
        }

        // The listener is set again on each bind, so a recycled holder reports the item it
        // currently shows.
        helper.itemView?.setOnClickListener {
            mChildItemClickCallBack?.onChildItemClick(item)
        }
    }




}
