/*
 * Binds one list item that pairs a row of tabs with a banner pager below it. convert checks that
 * the item is a NewsSupportEntity holding an array, turns its newsData into a list of
 * NewsSupportEntity through JSON, and gives that same list to both the tab grid adapter and the
 * banner pager adapter. The two views stay in step both ways: tapping a tab moves the banner to
 * that index, and each page the banner selects is passed back to the tab adapter as its position.
 * Items without a non-empty list hide both views.
 */
package com.teltavia.newscomponent.rc.provider.shangyou

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.dip2px
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.NewsTabColumnAdapter
import com.teltavia.newscomponent.adapter.NewsTabPagerAdapter
import com.teltavia.newscomponent.rc.provider.cqnews.BaseComponentProvider
import com.zhpan.bannerview.BannerViewPager

/**
 * 顶部 tab 栏与下方 banner 联动的组件
 */
class NewsTabProvider<T> : BaseComponentProvider<T>() {

    override var customLayoutRes: Int = R.layout.news_component_rc_item_news_tab
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.TAB_STYLE_NEWS

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        val tabView = helper.getViewOrNull<View>(R.id.tabView) as? RecyclerView
        val bannerView = helper.getViewOrNull<View>(R.id.bannerView) as? BannerViewPager<NewsSupportEntity>


        if (item is NewsSupportEntity && item.dataIsArray()) {
            item.newsData ?: return
            val itemJson = item.newsData?.toJson() ?: return
            val listType = object : TypeToken<List<NewsSupportEntity>>() {}.type
            // Serializing newsData and parsing it back gives a typed list whatever shape newsData
            // holds; an empty result takes the branch that hides both views.
            val list = Gson().fromJson<List<NewsSupportEntity>>(itemJson, listType)
            if (list.isNotEmpty()) {
                tabView?.visibility = View.VISIBLE
                bannerView?.visibility = View.VISIBLE

                // The column count is capped at four: 6 entries give 4 columns over two rows,
                // while 3 entries give 3 columns in one row.
                val span = if (list.size > 4) 4 else list.size
                val tabAdapter = NewsTabColumnAdapter(list = list.toMutableList())
                tabView?.layoutManager = GridLayoutManager(context, span)
                tabView?.adapter = tabAdapter
                tabView?.setPadding(0,0,0,5f.dip2px().toInt())
                // Holders are recycled, so a decoration left at index 0 by an earlier binding is
                // removed before this one.
                if (tabView?.itemDecorationCount ?: 0 > 0) { tabView?.removeItemDecorationAt(0) }

                // Starts the tab adapter at position 0, the same index as the banner's first page.
                tabAdapter.setPosition(0)
                // A tab tap jumps the banner to the same index and turns off auto-play and
                // looping, so the chosen page is not replaced by the timer.
                tabAdapter.setOnItemClickListener { _, _, position ->
                    bannerView?.setCurrentItem(position)
                    bannerView?.setAutoPlay(false)
                    bannerView?.setCanLoop(false)
                }


                val pagerAdapter = NewsTabPagerAdapter()
                // A banner entry is converted to OpenData through a JSON round trip before it is
                // opened; the more callback already receives OpenData and does nothing when it is
                // null.
                pagerAdapter.itemClickFun = { openData(it.toJson().toObject(Ext.ModuleConfig.OpenData::class.java)) }
                pagerAdapter.itemMoreClickFun = { it?.let { it1 -> openData(it1) } }
                bannerView?.apply {
                    setScrollDuration(600)
                        .setInterval(3000)
                        ?.setAutoPlay(true)
                        ?.setCanLoop(true)
                        ?.stopLoopWhenDetachedFromWindow(true)
                        ?.setAdapter(pagerAdapter)
                        ?.setIndicatorVisibility(View.GONE)
                        ?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                tabAdapter.setPosition(position)
                            }
                        })
                        ?.create()
                    // The lifecycle observer is registered only when context is an
                    // AppCompatActivity or a Fragment; any other context gets none.
                    context.let {
                        if (it is AppCompatActivity) {
                            registerLifecycleObserver(it.lifecycle)
                        } else if (it is Fragment) {
                            registerLifecycleObserver(it.lifecycle)
                        }
                    }

                    // The banner gets the same list as the tabs, so page index n and tab index n
                    // refer to the same entry.
                    refreshData(list)
                }
            } else {
                if (tabView?.itemDecorationCount ?: 0 > 0) { tabView?.removeAllViews() }
                bannerView?.removeAllViews()
                tabView?.visibility = View.GONE
                bannerView?.visibility = View.GONE
            }
        } else {
            tabView?.visibility = View.GONE
            bannerView?.visibility = View.GONE
        }

    }


}
