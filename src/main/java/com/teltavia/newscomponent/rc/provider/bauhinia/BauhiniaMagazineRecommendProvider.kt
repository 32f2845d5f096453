/*
 * Draws a magazine recommendation row: a tab strip in a RecyclerView above a ViewPager2 of pages.
 * The item's newsData goes through JSON into a list of MagazineRecommendColumnInfo columns. The
 * same list feeds both the tab adapter and a pager adapter built on the context cast to
 * FragmentActivity. Tab clicks and page swipes both go through changeCurrentColumn, which flags
 * one column as current. A tab click also moves the pager, so the highlighted tab follows the
 * visible page. The first column is selected on every bind that has data.
 */
package com.teltavia.newscomponent.rc.provider.bauhinia

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaMagazineRecommendPagerAdapter
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaMagazineRecommendTabAdapter
import com.teltavia.newscomponent.entity.bauhinia.MagazineRecommendColumnInfo

/**
 * 杂志精选
 * */
class BauhiniaMagazineRecommendProvider<T> : XHLBaseItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BauhiniaComponent.ZJ_ONLINE_JOURNAL

    override var customLayoutRes: Int = R.layout.news_component_bauhinia_rc_item_magazine_recommend

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // The views and the tab adapter are the row's own, so a tab click or a page swipe in one
        // row moves that row's pager and tabs, not those of the row bound last.
        val viewPager2 = helper.getViewOrNull<View>(R.id.magazineRecommendViewPager2) as? ViewPager2
        val recyclerView = helper.getViewOrNull<View>(R.id.magazineRecommendRecyclerView) as? RecyclerView
        // Reusing the tab adapter of a recycled view keeps the click lambda and the page callback
        // below working on the adapter that view actually shows.
        val recommendAdapter = recyclerView?.adapter as? BauhiniaMagazineRecommendTabAdapter
            ?: BauhiniaMagazineRecommendTabAdapter()
        if (item is NewsSupportEntity) {
            if (item.dataIsArray()) {
                val newsData = item.newsData
                if (newsData != null) {
                    val json = newsData.toJson()
                    if (json != null) {
                        val type = object : TypeToken<List<MagazineRecommendColumnInfo>>() {}.type
                        val list = Gson().fromJson<List<MagazineRecommendColumnInfo>>(json, type)
                        // An empty list leaves both the tabs and the pager as they were.
                        if (list.isNotEmpty()) {
                            recyclerView?.apply {
                                this.adapter = recommendAdapter
                                recommendAdapter.setNewInstance(list.toMutableList())
                                changeCurrentColumn(recommendAdapter, list[0])
                                // Tab i and page i come from the same list; for example, clicking
                                // tab 2 flags column 2 and then shows page 2.
                                recommendAdapter.itemClick = { position ->
                                    changeCurrentColumn(recommendAdapter, recommendAdapter.data[position])
                                    viewPager2?.currentItem = position
                                }
                            }
                            viewPager2?.apply {
                                // A new pager adapter is built on every bind; if the context is
                                // not a FragmentActivity, the cast throws ClassCastException.
                                this.adapter =
                                    BauhiniaMagazineRecommendPagerAdapter(
                                        list.toMutableList(),
                                        this@BauhiniaMagazineRecommendProvider.context as FragmentActivity
                                    )
                                registerOnPageChangeCallback(object :
                                    ViewPager2.OnPageChangeCallback() {
                                    // Swiping to page n flags column n, keeping the tab highlight
                                    // on the visible page.
                                    override fun onPageSelected(position: Int) {
                                        super.onPageSelected(position)
                                        changeCurrentColumn(recommendAdapter, recommendAdapter.data[position])
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 切换当前选中的栏目
     * */
    private fun changeCurrentColumn(recommendAdapter: BauhiniaMagazineRecommendTabAdapter, columnInfo: MagazineRecommendColumnInfo) {
        // Returning early when the column is already current skips the full redraw and ends the
        // round trip between a tab click and the page callback.
        if (columnInfo.currentColumn) {
            return
        }
        // The comparison uses ==, so MagazineRecommendColumnInfo's equality decides which entries
        // are flagged; every other entry is cleared.
        recommendAdapter.data.forEach { item ->
            item.currentColumn = columnInfo == item
        }
        // The whole list is redrawn because two tabs change state: the old current one and the new
        // one.
        recommendAdapter.notifyDataSetChanged()
    }
}
