/*
 * Backs a ViewPager2 whose page count is the size of list, with HistoryPushFragment at position 1
 * and MessageFragment at every other position.
 */
package com.obbero.zijingcommentary.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obbero.zijingcommentary.ui.mine.fragment.HistoryPushFragment
import com.obbero.zijingcommentary.ui.mine.fragment.MessageFragment

/**
 * @path com.obbero.zijingcommentary.ui.mine.adapter.MessageNoticePagerAdapter
 * @desc 消息通知
 */
class MessageNoticePagerAdapter(val list: MutableList<String> =
        mutableListOf(), fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Adding entries to list changes the page count, but only once the pager is notified.
         */
        override fun getItemCount(): Int = list.size

        override fun createFragment(position: Int): Fragment {
            // With three entries, pages 0 and 2 both get a new MessageFragment.
            return if (position == 1) HistoryPushFragment()
            else MessageFragment()
        }
    }
