/*
 * Binds one merchant row from an O2OShopEntity: cover image, title, an optional label, address,
 * and a per-person price with the amount highlighted. Tapping the row copies the cover image and
 * id into the entity's share and source fields. It then opens the entity in a web page built with
 * fixed button and share settings.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.O2OShopEntity
import com.teltavia.webcomponent.extension.startWebActivity

/**
 * 说明：商家列表项
 */
class O2OShopItemProvider<T> : XHLBaseItemProvider<T>() {

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM

    override var customLayoutRes: Int = R.layout.o2o_shop_item_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Items of any other type stay as the base provider bound them.
        if (item !is O2OShopEntity) return

        helper.getViewOrNull<ImageView>(R.id.onePicImg)?.load(item.coverImg) {
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default16x9
        }
        helper.getViewOrNull<TextView>(R.id.newsTitleTv)?.text = item.title.orEmpty()
        helper.getViewOrNull<TextView>(R.id.tvinfoLabel)?.let {
            val label = item.label
            // A null or blank label hides the view. Both branches set visibility, so a recycled
            // row never keeps an earlier label.
            if (label.isNullOrBlank()) {
                it.disappear()
            } else {
                it.text = label
                it.show()
            }
        }
        helper.getViewOrNull<TextView>(R.id.locationTv)?.text = item.address.orEmpty()
        helper.getViewOrNull<XHLTextView>(R.id.tvConsumptionLevel)?.let {
            val orEmpty = item.price
            if (!orEmpty.isNullOrBlank()) {
                val rmbStr = "￥${item.price}"

                val surplusPartA = "人均:"
                // Only the amount is colored. For price 58 the text is 人均:￥58, six characters
                // long, and the span covers indices 3 to 6, which is the ￥58 part.
                it.text = "$surplusPartA$rmbStr".spannableString { spannable ->
                    spannable.color(
                        surplusPartA.length,
                        surplusPartA.length + rmbStr.length,
                        ContextCompat.getColor(context, R.color.color_ff8a00)
                    )
                }

            } else {
                // Clearing the text keeps a recycled row from showing the previous shop's price.
                it.text = ""
            }

        }
        helper.itemView.setOnClickListener {
            // These fields are written on each tap, just before the entity is handed to the web
            // page.
            item.shareImgUrl = item.coverImg
            item.sourceId = item.id
            it.context.startWebActivity( item, WebViewIntentParam.of {
                bottomButtonUsable = 5
                shareTypeCodeTop = 31
            }
            )

        }

    }

}
