/*
 * Binds each MyBreakNewsEntity to one list row, filling the avatar, name, time and content views
 * and a status label whose text and color depend on the item's status value. Null fields are shown
 * as empty strings. The default layout and empty mutable list let the adapter be built with no
 * arguments.
 */
package com.teltavia.usercomponent.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.databean.MyBreakNewsEntity

class MyBreakNewsAdapter constructor(layoutResId: Int = R.layout.rc_item_my_break_news,
                                     data: MutableList<MyBreakNewsEntity> = arrayListOf()) :
    BaseQuickAdapter<MyBreakNewsEntity, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: MyBreakNewsEntity) {
        holder.getViewOrNull<ImageView>(R.id.iv_user)?.apply {
            // A null avatarUrl is passed as an empty string, and the load block sets a fixed
            // placeholder drawable for this image.
            load(item.avatarUrl ?: "") {
                placeholder = R.drawable.icon_head_mybreaknews
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_username)?.text = item.nickname ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_time)?.text = item.createTime ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_content)?.text = item.content ?: ""

        setStatusText(holder.getViewOrNull<TextView>(R.id.tv_status_des)!!, item.status ?: "")


        holder.getViewOrNull<View>(R.id.layer_parent)?.apply {
            setOnClickListener {

            }
        }

    }


    /**
     * Compares status as a string: only "4" and "5" get their own text and color, and any other
     * value, including a null status, falls through to the else branch.
     */
    private fun setStatusText(textView: TextView, status: String) {
        if ("4" == status) {
            textView.text = "已采纳(小编会及时跟您联系请保持手机畅通)"
            textView.setTextColor(Color.parseColor("#26c900"))
        } else if ("5" == status) {
            textView.text = "未采纳(小编很遗憾未采纳您的报料线索)"
            textView.setTextColor(Color.parseColor("#ea0000"))
        } else {
            textView.text = "待采纳(小编会及时确认并跟进您的报料线索)"
            textView.setTextColor(Color.parseColor("#005bf3"))
        }
    }
}
