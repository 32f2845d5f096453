/*
 * Binds one recommended-magazine row. The item's data is turned back into JSON and parsed into a
 * list of columns, which feeds both a horizontal tab strip and a ViewPager2 of pages. The tab
 * adapter and the pager adapter are built from the same list, so a tab's index is also its page
 * index. A tab click and a page swipe both go through changeCurrentColumn, which flags the chosen
 * column as current and redraws the tabs so the indicator follows.
 */
package com.obbero.zijingcommentary.ui.magazine.provider

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaMagazineRecommendPagerAdapter
import com.teltavia.newscomponent.entity.bauhinia.MagazineRecommendColumnInfo

class BauhiniaMagazineRecommendProvider<T> : XHLBaseItemProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BauhiniaComponent.ZJ_ONLINE_JOURNAL

    override var customLayoutRes: Int =R.layout.news_component_bauhinia_rc_item_magazine_recommend

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // The views and the tab adapter are the row's own, so a tab click or a page swipe in one
        // row moves that row's pager and tabs, not those of the row bound last.
        val viewPager2 = helper.getViewOrNull<ViewPager2>(R.id.magazineRecommendViewPager2)
        val recyclerView = helper.getViewOrNull<RecyclerView>(R.id.magazineRecommendRecyclerView)
        val recommendAdapter = recyclerView?.adapter as? BauhiniaMagazineRecommendTabAdapter
            ?: BauhiniaMagazineRecommendTabAdapter()
        when(item){
            is NewsSupportEntity ->{
                // Only array data can become a column list; any other payload leaves the row's
                // views as they were.
                if(!item.dataIsArray())return
                val dataJson = item.newsData?.toJson()?:return
                // The anonymous TypeToken keeps the generic element type past erasure, so Gson
                // builds MagazineRecommendColumnInfo objects rather than generic maps.
                val columnList: MutableList<MagazineRecommendColumnInfo> = Gson().fromJson<MutableList<MagazineRecommendColumnInfo>>(dataJson,object : TypeToken<MutableList<MagazineRecommendColumnInfo>>() {}.type)
                if(columnList.isEmpty())return
                recyclerView?.let {
                    it.adapter = recommendAdapter
                    recommendAdapter.setNewInstance(columnList)
                    // A freshly bound row starts with the first column selected, which matches the
                    // pager's first page.
                    changeCurrentColumn(recommendAdapter, columnList[0])
                    recommendAdapter.itemClick={ position ->
                        changeCurrentColumn(recommendAdapter, recommendAdapter.data[position])
                        viewPager2?.currentItem = position
                    }
                }
                viewPager2?.apply {
                    // The cast throws if the provider's context is not a FragmentActivity.
                    adapter = BauhiniaMagazineRecommendPagerAdapter(columnList,this@BauhiniaMagazineRecommendProvider.context as FragmentActivity)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            changeCurrentColumn(recommendAdapter, recommendAdapter.data[position])
                        }
                    })
                }
            }
        }
    }

    private fun changeCurrentColumn(recommendAdapter: BauhiniaMagazineRecommendTabAdapter, column: MagazineRecommendColumnInfo) {
        // Returning early skips a full redraw when the chosen column is already current.
        if(column.currentColumn)return
        recommendAdapter.data.forEach {
            // Columns are matched with equals, and every column that does not match is cleared.
            it.currentColumn = column == it
        }
        recommendAdapter.notifyDataSetChanged()
    }

}
