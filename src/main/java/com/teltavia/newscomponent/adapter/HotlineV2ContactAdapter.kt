/*
 * Lists hotline contacts with name and phone, and on tap offers each of the contact's numbers in a
 * bottom menu; choosing one opens the dialer with that number filled in.
 */
package com.teltavia.newscomponent.adapter

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.util.TextInfo
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.HotlineV2Entity

/**
 * 热线V2 联系人
 *
 */
class HotlineV2ContactAdapter(data: MutableList<HotlineV2Entity.ContactEntity>) :
    BaseRcAdapter<HotlineV2Entity.ContactEntity, BaseViewHolder>(
        R.layout.news_item_hotline_v2_contact, data
    ) {


    override fun convert(holder: BaseViewHolder, item: HotlineV2Entity.ContactEntity) {
        holder.getViewOrNull<TextView>(R.id.tvName)?.let {
            it.text = item.name.orEmpty()
        }
        holder.getViewOrNull<TextView>(R.id.tvPhone)?.let {
            it.text = item.phone.orEmpty()
        }
        holder.itemView.setOnClickListener {
            // The phone field may hold several comma-separated numbers, e.g. "110,120" gives two
            // menu entries, "110" and "120".
            val phoneArray = item.phone.orEmpty().split(",")
            val list = mutableListOf<String>()
            list.addAll(phoneArray)
            list.add(context.getString(com.teltavia.basecomponent.R.string.base_cancel))
            BottomMenu.show(phoneArray)
                .setTitle(R.string.news_hotline_v2_call_dialog_title)
                .setMessage(R.string.news_hotline_v2_call_dialog_content_multi_phone)
                .setCancelButton(com.teltavia.basecomponent.R.string.base_cancel)
                .setCancelTextInfo(
                    TextInfo().setFontColor(context.color(com.teltavia.basecomponent.R.color.app_theme_color))
                )
                .setMenuTextInfo(
                    TextInfo().setFontColor(context.color(R.color.news_hotline_v2_call_dialog_phone_number))
                )
                .setOnMenuItemClickListener { dialog, text, index ->
                    if (index < phoneArray.size) {
                        callPhoneNumber(phoneArray[index])
                    }
                    false
                }

        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 电话号码
     */
    @Suppress("SameParameterValue")
    private fun callPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number prefilled and places no call, so no
        // call permission is needed; trim drops spaces left by the split, e.g. " 120" becomes
        // "120".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.trim()}"))
        // The new-task flag lets the dialer start even when the context used for the launch is not
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityUtils.startActivity(intent)
    }
}
