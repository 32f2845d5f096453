/*
 * Builds one TabLayout tab per ColumnInfoEntity, labelled with its relateColumnName, and keeps the
 * tabs and a ViewPager2 in step. The constructor only rebuilds the tabs. attach() must then be
 * called to run the optional config callback and link the two views both ways: a page change
 * selects the matching tab, and a tab selection scrolls the pager to that tab's position.
 */
package com.obbero.zijingcommentary.widget.tab

import android.content.res.ColorStateList

import androidx.core.view.forEach
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

class ColumnTabModel(
    private val tabLayout: TabLayout,
    private val pager: ViewPager2,
    dataList: List<ColumnInfoEntity>,
    private val config: ((TabLayout, ViewPager2) -> Unit)? = null,
) {
    init {
        // white with zero alpha, so no ripple is visible
        tabLayout.tabRippleColor = ColorStateList.valueOf(0x00FFFFFF)
        // Clearing first keeps a reused TabLayout from holding tabs of an earlier list; an empty
        // list leaves no tabs and nothing selected.
        tabLayout.removeAllTabs()
        dataList.forEach {
            // Passing false adds each tab unselected; the next line then selects tab 0 each pass,
            // so with three columns tab 0 ends selected.
            tabLayout.addTab(tabLayout.newTab().setText(it.relateColumnName), false)
            tabLayout.selectTab(tabLayout.getTabAt(0))
        }
    }

    fun attach() {
        // Runs before any listener or callback below is registered.
        config?.invoke(tabLayout, pager)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        for (i in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.forEach {
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // After the smooth scroll, onPageSelected selects this same tab again, which
                // TabLayout reports as a reselect, and that is ignored.
                tab?.position?.let { pager.setCurrentItem(it, true) }
                tab?.view?.forEach {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.forEach {
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })

    }

}
