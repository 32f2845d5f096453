/*
 * Binds the governance home banner row from a NewsListEntity. The row and its children are shown
 * only when the list has items. When shown, a new XHLBannerAdapter is built on a copy of that
 * list, set on the banner and auto-scrolled. Tapping a WZItemEntity opens the web activity with
 * parameters chosen from its sourceType and type, and the constructor allows the view type and
 * layout to be overridden.
 */
package com.teltavia.governancecomponent.rcprovider

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.service.ServiceManager

class MainGovernanceBannerProvider<T>(
    override val itemViewType: Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_BANNER,
    override var customLayoutRes: Int = R.layout.rc_item_main_governance_banner
) : XHLBaseItemProvider<T>() {

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Nothing is bound unless the view found here is an XHLBannerView and the item is a
        // NewsListEntity.
        val mBannerVew =
            helper.getView<View>(com.teltavia.governancecomponent.R.id.mBannerView)
        if (mBannerVew is XHLBannerView && item is NewsListEntity<*>) {
            // An empty list hides the row and each direct child, and a filled one shows them again.
            // The casts require itemView to be a ViewGroup.
            val rowVisibility = if (item.`object`.isNullOrEmpty()) View.GONE else View.VISIBLE
            helper.itemView.visibility = rowVisibility
            for (i in 0 until (helper.itemView as ViewGroup).childCount) {
                (helper.itemView as ViewGroup).getChildAt(i).visibility =
                    rowVisibility
            }
            if (rowVisibility == View.VISIBLE) {
                // toMutableList gives the banner its own copy. If the cast fails, the banner gets
                // an empty list.
                val adapter = XHLBannerAdapter(
                    (item.`object` as? MutableList<com.teltavia.basecomponent.base.XHLMultiRcItemEntity>)?.toMutableList() ?: mutableListOf(),
                    R.layout.gover_banner_item_view
                )
                // position indexes the entity's original list, which has the same order as the
                // adapter's copy.
                adapter.setOnItemClickListener { _, _, position ->
                    val itemData =
                        item.`object`?.get(position)
                    if (itemData is WZItemEntity) {
                        val webParam = WebViewIntentParam().also {
                            it.hideBottomPraiseBtn = true
                            it.bottomButtonUsable = 5
                            it.hideTopBar = false
                            // Comparing through toString matches both the number 27 and the string
                            // "27", and in either case the bottom bar is hidden.
                            if (itemData.sourceType.toString() == "27") {
                                it.hideBottomBar = true
                            } else {
                                it.hideBottomBar = false
                            }
                            // Only types 2 and 4 enable the top share button, and any other type
                            // keeps the WebViewIntentParam default.
                            if (itemData?.type.toString() == "4" || itemData?.type.toString() == "2") {
                                it.hideTopShareButton = false
                            }
                        }
                        ServiceManager.get(WebService::class.java)
                            ?.startWebActivity(adapter.context, itemData, webParam)
                    }
                }
                // Each bind replaces the banner's adapter and calls startAutoScroll again.
                mBannerVew.apply {
                    this.adapter = adapter
                    startAutoScroll()
                }
            }
        }
    }
}
