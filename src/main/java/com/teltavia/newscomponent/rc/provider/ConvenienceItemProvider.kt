/*
 * Binds one convenience-service tile: an icon with a 1:1 default placeholder, a name and a click
 * action. A click launches a WeChat mini program when the entity's original field is non-empty.
 * Otherwise it opens linkUrl in the in-app web activity. ConveniencePackItemProvider registers it
 * as the only provider of its nested grid.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.ConvenienceEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.util.socialize.XHLWeChatUtil
import com.teltavia.newscomponent.R
import com.teltavia.webcomponent.extension.startWebActivity

/**
 * 便民服务
 */
class ConvenienceItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {



    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.Other.CONVENIENCE

    override var customLayoutRes: Int = R.layout.app_rc_item_convenience



    /**
     * Items that are not ConvenienceEntity leave the recycled view untouched, so it keeps whatever
     * an earlier bind set.
     */
    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        if (item is ConvenienceEntity) {
            helper.getViewOrNull<ImageView>(R.id.iv_app_rc_item_convenience_icon)?.let { iv ->
                iv.load(item.iconMaxUrl ?: "") {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                }
            }
            helper.getViewOrNull<TextView>(R.id.tv_app_rc_item_convenience_name)?.let { view ->
                view.text = item.name ?: ""
            }

            // Set again on each bind, replacing the previous listener so a recycled view acts on
            // its current item. original is read when the click happens, not when the item is
            // bound.
            helper.itemView.setOnClickListener {
                val original = item.original
                // Without a mini program id, open the link in the web view instead
                if (original.isNullOrEmpty()) {
                    // A null link or name is passed as an empty string.
                    it.startWebActivity(item.linkUrl?:"",item.name?:"")
                } else {
                    XHLWeChatUtil.startWXApplet(original)
                }
            }
        }
    }


}
