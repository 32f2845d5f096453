/*
 * Shows a two-page feedback screen: a ViewPager2 holds UserFeedbackFragment and
 * FeedbackResultFragment, and an XHLTabLayout is bound to it with two titles. onCreate must set
 * the layout before the lazy views are first read, then fill the titles, attach the adapter and
 * bind the tabs.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.fragment.FeedbackResultFragment
import com.teltavia.usercomponent.ui.fragment.UserFeedbackFragment

class FeedbackActivity :BaseActivity() {

    private val xhlTabLayout : XHLTabLayout by lazy { findViewById(R.id.xhlTabLayout) }

    private val viewPager2 : ViewPager2 by lazy { findViewById(R.id.viewPager2) }

    private val tabTitle = ArrayList<XHLTabLayout.TabEntity>()

    private val fragments : List<BaseFragment> by lazy { listOf(
        UserFeedbackFragment(),
        FeedbackResultFragment()
    ) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_feedback)

        // Titles are added in the same order as the fragments, so title i labels page i.
        tabTitle.add(XHLTabLayout.TabEntity("我要留言"))
        tabTitle.add(XHLTabLayout.TabEntity("反馈结果"))

        viewPager2.adapter = FragmentsAdapter(this,fragments)
        // Swipe paging is off, so pages change only through code such as the tab binding below.
        viewPager2.isUserInputEnabled = false
        xhlTabLayout.setupWithViewPager2(viewPager2, tabTitle)

    }

    class FragmentsAdapter(
        fragmentActivity: FragmentActivity,
        private val fragmentList: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount() = fragmentList.size

        /**
         * Returns the stored instance for the position rather than building a new fragment.
         */
        override fun createFragment(position: Int) = fragmentList[position]

    }
}
