/*
 * Serves a fixed list of fragments to a ViewPager2, with one page per list entry; the default
 * empty list gives zero pages.
 */
package com.obbero.zijingcommentary.ui.account.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentManager: FragmentManager,
                        lifecycle: Lifecycle,
                        private var fragmentList: List<Fragment> = arrayListOf()
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance at that index rather than building a new fragment.
        return fragmentList[position]
    }
}
