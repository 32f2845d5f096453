/*
 * Binds one message-box row in a list. For NewsEntity items it shows the detail text rendered as
 * HTML, the creation time, and an icon picked from the message type. Other item types get only
 * what the base provider's convert does.
 */
package com.teltavia.usercomponent.rc_provider

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.usercomponent.R

class MessageBoxRcProvider<T> : XHLBaseItemProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.UserComponent.ITEM_MESSAGE_BOX_PROVIDER

    override var customLayoutRes: Int = R.layout.user_component_message_box_provider_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsEntity) {
            helper.getView<TextView>(R.id.nameTv).text = Html.fromHtml(item.detail.orEmpty())
            helper.getView<TextView>(R.id.dateTv).text = item.createTime.orEmpty()
            // Only type "2" picks icon1. Type "1" and every other value fall to icon2, so type "3"
            // shows the same icon as type "1".
            helper.getView<ImageView>(R.id.notificationTypeImg).load(when (item.type) {
                "1" -> {
                    R.drawable.user_component_message_box_notification_type_icon2
                }

                "2" -> {
                    R.drawable.user_component_message_box_notification_type_icon1
                }

                else -> {
                    R.drawable.user_component_message_box_notification_type_icon2
                }
            })
        }
    }

}
