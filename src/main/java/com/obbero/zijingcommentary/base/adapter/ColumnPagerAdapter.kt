/*
 * Feeds a ViewPager2 one page per column entity, building each page from its column and using a
 * blank fragment when the generator returns null.
 */
package com.obbero.zijingcommentary.base.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment
import com.teltavia.basecomponent.fragmentgenerator.ColumnsFragmentGenerator
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

class ColumnPagerAdapter(fragment: Fragment, val list: List<ColumnInfoEntity> = mutableListOf()) :
    FragmentStateAdapter(fragment) {
    /**
     * Page count follows the list, so the default empty list gives no pages.
     */
    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ColumnsFragmentGenerator.get(list[position])
        return fragment ?: BlankFragment()
    }
}
