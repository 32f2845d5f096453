/*
 * Shows a browsing-history list and a push-history list as two swipeable pages tied to a tab
 * strip. The top bar's operation button opens the news search screen through the router. The two
 * pages are built lazily, on first access in onCreate.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseVBActivity
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.usercomponent.databinding.ActivityMyHistoryLayoutBinding
import com.teltavia.usercomponent.ui.fragment.MyHistoryListFragment
import com.xiaojinzi.component.impl.Router

class MyReadHistoryActivity : BaseVBActivity<ActivityMyHistoryLayoutBinding>() {

    /**
     * 浏览历史、推送历史fragment
     */
    private val fragments: ArrayList<MyHistoryListFragment> by lazy {
        // The argument 0 or 1 picks the list kind. Tab titles are matched to pages by position, so
        // index 0 must stay browsing history and index 1 push history.
        arrayListOf(
            MyHistoryListFragment.newInstance(0),
            MyHistoryListFragment.newInstance(1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 填充viewpager
        vb.mainVp.adapter = SimpleFragmentPagerAdapter(
            supportFragmentManager,
            lifecycle,
            fragments
        )

        // 初始化tablayout
        vb.mainTab.setupWithViewPager2(
            vb.mainVp,
            mutableListOf(
                XHLTabLayout.TabEntity("浏览历史"),
                XHLTabLayout.TabEntity("推送历史"),
            )
        )

        // 右侧搜索按钮跳转
        vb.topbar.operationClickCallback = {
            Router.with(this)
                .host("news")
                .path("news/searchnewswithighlightactivity")
                .forward()
        }

    }
}
