/*
 * Gives a ViewPager2 hosted by a Fragment one MagazineListFragment page for each ColumnInfoEntity
 * in list.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineListFragment
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

/**
 * Describe: 杂志列表Pager适配器
 */
class MagazinePagerAdapter(
    fragment: Fragment,
    private val list: MutableList<ColumnInfoEntity> = mutableListOf(),
) : FragmentStateAdapter(fragment) {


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
        // Each page gets a new fragment, and the column at the same position is passed to title.
        return MagazineListFragment().title(list[position])
    }
}
