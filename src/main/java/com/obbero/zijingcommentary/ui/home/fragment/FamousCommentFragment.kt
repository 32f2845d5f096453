/*
 * Shows a column's child columns twice: as a tab list in a RecyclerView and as pages in a
 * ViewPager2, both built from one list read from the local column table. Tapping a tab moves the
 * pager, and each page change writes the position back to the tab adapter so its selection follows
 * swipes.
 */
package com.obbero.zijingcommentary.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.adapter.ColumnPagerAdapter
import com.obbero.zijingcommentary.ui.home.adapter.FamousCommentAdapter
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo

class FamousCommentFragment: BaseGenerateFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_famous_comment
    }
    private val recyclerView:RecyclerView?by lazy {
        getRootView().findViewById<View>(R.id.recyclerView) as? RecyclerView
    }
    internal val viewPager2:ViewPager2? by lazy {
        getRootView().findViewById<View>(R.id.viewPager2) as? ViewPager2
    }
    /**
     * Read once per fragment instance from the database by the parent column's id; with no column
     * info the list is empty and both adapters show nothing.
     */
    private val mListColumns: List<ColumnInfoEntity> by lazy {
        (mColumnsInfo?.let { XHLDb.columnInfo().getListByParentId(it.id,true) }?: ArrayList())
    }
    private val adapter: ColumnPagerAdapter by lazy {
        ColumnPagerAdapter(this,mListColumns)
    }
    // Clicking a column tab switches the pager to that page
    private val itemAdapter:FamousCommentAdapter by lazy {
        // The tab adapter gets a mutable copy, so edits inside it leave the pager's list
        // unchanged.
        FamousCommentAdapter(infoList = mListColumns.toMutableList()) { viewPager2?.setCurrentItem(it) }
    }
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        recyclerView?.apply {
            adapter = itemAdapter
        }
        viewPager2?.apply {
            // Inside apply, adapter means the pager's own property, so the qualified this is
            // needed to reach the fragment's pager adapter; an adapter already on the pager is
            // kept.
            if(adapter == null){
                adapter = this@FamousCommentFragment.adapter
            }
            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    itemAdapter.currentIndex = position
                }
            })
        }
    }
}
