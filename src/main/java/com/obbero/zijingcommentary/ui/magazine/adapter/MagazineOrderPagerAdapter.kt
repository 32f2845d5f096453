/*
 * Gives a ViewPager2 one PayOrderListFragment page for each string in list, so the page count
 * equals the list size.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obbero.zijingcommentary.ui.magazine.fragment.PayOrderListFragment

/**
 * Describe: 杂志订单列表Pager适配器
 */
class MagazineOrderPagerAdapter(
    activity: FragmentActivity,
    private val list: MutableList<String> = mutableListOf(),
) : FragmentStateAdapter(activity) {


    /**
     * 获取总个数
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 创建Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // The position runs from 0 to list.size - 1, and the string at that index is passed to
        // launch.
        return PayOrderListFragment.launch(list[position])
    }
}
