/*
 * Feeds ViewPager2 one recommendation fragment per column in list, handing each page its column id
 * and news.
 */
package com.teltavia.newscomponent.adapter.bauhinia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.newscomponent.entity.bauhinia.MagazineRecommendColumnInfo
import com.teltavia.newscomponent.fragment.bauhinia.BauhiniaMagazineRecommendFragment

/**
 * The list comes first and has a default, so a caller passing only the activity must name that
 * argument.
 */
class BauhiniaMagazineRecommendPagerAdapter constructor(
    val list: MutableList<MagazineRecommendColumnInfo> = ArrayList(),
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
       return list.size
    }

    override fun createFragment(position: Int): Fragment {
       // Each call builds a new fragment, so changes to list must be followed by an adapter
       // notification before they show.
       return BauhiniaMagazineRecommendFragment().setEntity(list[position].columnId.alternative(""), list[position].news)
    }
}
