/*
 * Serves a fixed list of fragments as pager pages, taking each page's title from titles at the
 * same index, so titles must be at least as long as fragments.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyPagerAdapter(fm: FragmentManager,
                     private val fragments: List<Fragment>,
                     private val titles: List<String>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page on each
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
