/*
 * Binds message notifications into list rows and handles taps on them. convert sets a heading
 * chosen by type, the time, the HTML-rendered message body, and a red dot that shows only while
 * status is "0". Tapping a row opens MessageDetailActivity, marks the item "1", and refreshes the
 * list so the dot stays hidden.
 */
package com.teltavia.usercomponent.ui.fragment

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.activity.MessageDetailActivity
import com.teltavia.usercomponent.ui.databean.MessageNotificationBean

class MessageAdapter(var type: String = "1", data: MutableList<MessageNotificationBean> = ArrayList()) : BaseRcAdapter<MessageNotificationBean, BaseViewHolder>(R.layout.item_message, data), LoadMoreModule{

    override fun convert(helper: BaseViewHolder, item: MessageNotificationBean) {

        // Type "2" picks the interaction heading; any other value, including the default "1",
        // gives the system heading.
        val title = if (type == "2") "互动消息" else "系统通知"
        helper.setText(R.id.tvMessageTitle, title)
        helper.setText(R.id.tvMessageTime, item.notificationTime)
        helper.setText(R.id.tvMessageContent, Html.fromHtml(item.message))

        val ivMessageRedPoint = helper.getViewOrNull<View>(R.id.ivMessageRedPoint)
        if (item.status.equals("0")) {
            ivMessageRedPoint?.visibility = View.VISIBLE
        } else {
            ivMessageRedPoint?.visibility = View.GONE
        }

        helper.itemView.setOnClickListener {
            ivMessageRedPoint?.visibility = View.GONE
            MessageDetailActivity.start(helper.itemView.context, item, title)
            item.status = "1"
            notifyDataSetChanged()
        }

    }

}
