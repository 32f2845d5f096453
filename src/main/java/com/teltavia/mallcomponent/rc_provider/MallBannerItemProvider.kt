/*
 * Binds the main-page banner row of a multi-type mall list. It picks a layout by the configured
 * main type, then either shows a placeholder when the pack has no banners or builds a banner
 * adapter over them. Tapping a banner opens it in the in-app web page. A new adapter is created on
 * every bind, and the click handler reads from the same list the adapter was built from, so
 * positions match.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.widget.ImageView

import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallBannerItemEntity
import com.teltavia.mallcomponent.entity.MallBannerPackEntity
import com.teltavia.webcomponent.extension.startWebActivity

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallBannerItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {

    /**
     * Evaluated once per provider instance, so a later change to MallConfigs.mainType does not
     * switch the layout of an existing provider.
     */
    override var customLayoutRes: Int = if (MallConfigs.mainType == 2) R.layout.mall_rc_item_banner_v3 else R.layout.mall_rc_item_banner

    override val itemViewType: Int get() {
        return ProviderItemTypeConfigs.MallComponent.MAIN_BANNER
    }

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        // Items of any other type leave the views untouched.
        if (item is MallBannerPackEntity) {
            val bannerDataList = item.bannerDataList
            helper.getViewOrNull<XHLBannerView>(R.id.bv_mall_rc_item_banner)?.let { view ->
                if (bannerDataList.isNullOrEmpty()) {
                    helper.getViewOrNull<ImageView>(R.id.iv_mall_rc_item_banner_placeholder)
                        ?.let { v ->
                            if (item.placeholderEnabled) {
                                v.load(com.teltavia.basecomponent.R.drawable.icon_default2x1)
                                v.show()
                            } else {
                                v.disappear()
                            }
                        }
                    view.hide()
                } else {
                    val adapter = XHLBannerAdapter(
                        bannerDataList.toMutableList(),
                        if (MallConfigs.mainType == 2) R.layout.mall_item_xhl_banner_v3 else R.layout.mall_item_xhl_banner
                    ).apply {
                        // Returns null for entries that are not MallBannerItemEntity; for banner
                        // entries the second value is the image URL, falling back to an empty
                        // string when absent.
                        onLoadData = {
                            if (it is MallBannerItemEntity) {
                                "" to (it.imageUrl ?: "")
                            } else {
                                null
                            }
                        }
                        setOnItemClickListener { _, _, position ->
                            val content = bannerDataList[position]
                            if (content is MallBannerItemEntity) {
                                context.startWebActivity(
                                    content.toNewsEntity(),
                                    WebViewIntentParam.of {
                                        hideBottomBar = true
                                        titleTop = context.getString(R.string.mall_default_detail_title)
                                        shareTypeCodeTop = 31
                                    }
                                )
                            }
                        }
                    }
                    view.adapter = adapter
                    view.show()
                    // Hides a placeholder left visible by an earlier empty bind of this recycled
                    // holder.
                    helper.getViewOrNull<ImageView>(R.id.iv_mall_rc_item_banner_placeholder)?.disappear()
                }
            }
        }
    }
}
