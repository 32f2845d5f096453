/*
 * Shows the child columns of mColumnsInfo as swipeable pages with matching tabs, plus a search
 * button. The lazy chain runs from the database query for columns, to their titles, to the pager
 * adapter. On view creation the pager gets the adapter and a mediator links it to the tabs.
 */
package com.obbero.zijingcommentary.ui.video.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.adapter.ColumnPagerAdapter
import com.obbero.zijingcommentary.ui.home.activity.NewSearchActivity
import com.obbero.zijingcommentary.widget.tab.TabLayoutViewPager2Mediator
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo

class VideoFragment : BaseGenerateFragment() {
    /**
     * A null mColumnsInfo gives an empty list, so the pager has no pages and no tabs.
     */
    private val mListColumns by lazy {
        mColumnsInfo?.run {
            XHLDb.columnInfo().getListByParentId(id, true)
        } ?: arrayListOf<ColumnInfoEntity>()
    }

    /**
     * Titles keep the order of mListColumns, so each title matches the page at the same index.
     */
    private val menuList by lazy {
        ArrayList<String>().apply {
            mListColumns.forEach {
                add(it.name.alternative(""))
            }
        }
    }

    private val adapter by lazy { ColumnPagerAdapter(this, mListColumns) }

    /**
     * The safe cast yields null if the view is missing or of another type, and tab setup is then
     * skipped.
     */
    private val tabLayout: TabLayout? by lazy {
        getRootView().findViewById<View>(R.id.tabLayout) as? TabLayout
    }

    private val viewPager2: ViewPager2? by lazy {
        getRootView().findViewById<View>(R.id.viewPager) as? ViewPager2
    }

    override fun getLayoutId(): Int = R.layout.fragment_main_video

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        (rootView.findViewById<View>(R.id.video_search) as? FrameLayout)
            ?.setOnClickListener { NewSearchActivity.launch(requireActivity()) }

        tabLayout?.run tab@{
            viewPager2?.run {
                // Setting it only when absent leaves any adapter already on the pager in place.
                if (this.adapter == null)
                    this.adapter = this@VideoFragment.adapter
                // Runs only when both views were found.
                TabLayoutViewPager2Mediator(this@tab, this, menuList).attach()
            }
        }
    }
}
