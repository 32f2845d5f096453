/*
 * Binds a horizontal banner row. When the bound item is a NewsListEntity, its `object` field is
 * read as a list of NewsEntity and shown in the RecyclerView with id banner. That view gets a
 * RepeatLayoutManager once, a fresh ViewPagerScrollListener on every bind, and an
 * AllProviderMultiRcAdapter on its first bind. A coroutine in rcScope then scrolls the banner by
 * one view width every three seconds. Later binds of the same view reuse the adapter and only swap
 * in the new list.
 */
package com.teltavia.newscomponent.rc.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.RepeatLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XHLBanner2Provider<T> : XHLBaseItemProvider<T>() {
    /**
     * Starts at -1 and goes up by one on each auto-scroll step; every view this provider binds
     * shares the one counter.
     */
    private var curentIndex = -1
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BaseComponent.XHL_BANNER2

    override var customLayoutRes: Int = R.layout.xhl_banner2_style1_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsListEntity<*>) {
            val view = helper.getViewOrNull<RecyclerView>(R.id.banner)
            if (view != null) {
                // The layout manager is only created when absent, so a recycled view keeps its
                // RepeatLayoutManager and the cast below reads that same instance.
                if (view.layoutManager == null) {
                    view.layoutManager = RepeatLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                val repeatLayoutManager = view.layoutManager as RepeatLayoutManager
                val listener =
                    ViewPagerScrollListener(repeatLayoutManager)
                // Removing all scroll listeners first means each bind leaves exactly one listener
                // on the view instead of adding another on every rebind.
                view.clearOnScrollListeners()
                view.addOnScrollListener(listener)
                // The cast is unchecked, so the element type is taken as NewsEntity without being
                // verified here.
                val bannerList = item.`object` as MutableList<NewsEntity>
                // The adapter and the scroll loop are set up only on the first bind of this view.
                // Later binds give the existing adapter the current list.
                if (view.adapter == null) {
                    val xhlBannerAdpater = AllProviderMultiRcAdapter<NewsEntity>()
                    xhlBannerAdpater.setNewInstance(bannerList)
                    // Auto-scroll the banner by one page width every 3 seconds
                    rcScope?.launch(Dispatchers.Main) {
                        delay(3000)
                        while (true) {
                            curentIndex++
                            view.smoothScrollBy(view.measuredWidth, 0)
                            delay(3000)
                        }
                    }
                    view.adapter = xhlBannerAdpater
                } else {
                    (view.adapter as AllProviderMultiRcAdapter<NewsEntity>).setNewInstance(bannerList)
                }
            }
        }
    }
}
