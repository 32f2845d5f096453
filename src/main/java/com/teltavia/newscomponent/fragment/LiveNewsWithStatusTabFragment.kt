/*
 * Shows a news list that can be narrowed by a status label, chosen with four text-view buttons or,
 * when the layout shows it, a tab view. Every choice stores its label in mType and calls onRefresh
 * with mainSwp, and getRequestMethod then sends mType as statusLabel together with lastId for
 * paging. mType must be set before onRefresh runs, because the request reads it at request time.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.view.universal.XHLTabView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.column
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment
import kotlinx.coroutines.flow.Flow

class LiveNewsWithStatusTabFragment : HLCoreNewsListFragment(), OnLoadMoreListener, OnRefreshListener {

    private var mSlowLive = false
    override var mCustomLayoutRes = R.layout.news_component_fragment_live_news_with_status_layout
    override var mType: String = ""

    /**
     * Each view is looked up lazily from getRootView on first use, so it must not be read before
     * the root view exists; it stays null if the layout lacks that id, and the safe calls below
     * then do nothing.
     */
    private val allTv: TextView? by lazy { getRootView().findViewById(R.id.tv_1) }
    private val livingTv: TextView? by lazy { getRootView().findViewById(R.id.tv_2) }
    private val previousTv: TextView? by lazy { getRootView().findViewById(R.id.tv_3) }
    private val replayTv: TextView? by lazy { getRootView().findViewById(R.id.tv_4) }
    private val mTabView: XHLTabView? by lazy { getRootView().findViewById(R.id.tabView) }
    private val mSlowLiveColumnInfo by lazy { XHLDb.column().getListByParentCode(mColumnsInfo?.parentId ?: "").firstOrNull() }

    override fun getRequestMethod(): Flow<CustomResponse<List<NewsSupportEntity>>> {
        return request.getNewsList(
            appId, mColumnsInfo?.relateColumnId,
            lastId = lastId, templateCode = mColumnsInfo?.templateCode, statusLabel = mType
        )
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        allTv?.setOnClickListener(this)
        livingTv?.setOnClickListener(this)
        previousTv?.setOnClickListener(this)
        replayTv?.setOnClickListener(this)
        // Selecting index 0 matches the initial empty mType, the same value the allTv branch of
        // onClick sets.
        setSelectedTab(0)

        mTabView?.run {
            // Tabs are set up only if the tab view is visible when the view is created; a tab view
            // shown later gets no titles or handler.
            if (visibility == View.VISIBLE) {
                val tabLabelList = stringArray(R.array.news_live_with_status_labels)
                setTabTitleList(tabLabelList.toList())
                // The index selects from both string arrays by position, so tab 1 takes the second
                // type parameter; if the parameter array is shorter, getOrNull and orEmpty give an
                // empty mType.
                onTabClick = { index ->
                    // The slow-live tab is loaded without a type filter
                    mSlowLive = tabLabelList.getOrNull(index) == getString(R.string.news_live_with_status_label_slow)
                    mType = if (mSlowLive) "" else stringArray(R.array.news_live_with_status_label_type_param).getOrNull(index).orEmpty().trim()
                    onRefresh(mainSwp!!)
                }
            }
        }
    }

    /**
     * All four views are cleared first so that only one stays selected; an id outside 0 to 3
     * leaves none selected.
     */
    private fun setSelectedTab(id: Int) {
        allTv?.isSelected = false
        livingTv?.isSelected = false
        previousTv?.isSelected = false
        replayTv?.isSelected = false
        when (id) {
            0 -> allTv?.isSelected = true
            1 -> livingTv?.isSelected = true
            2 -> previousTv?.isSelected = true
            3 -> replayTv?.isSelected = true
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Views are matched against the lazy fields, and any other view falls to the empty branch.
        // Each branch throws if mainSwp is null.
        when (view) {
            allTv -> {
                mType = ""
                setSelectedTab(0)
                onRefresh(mainSwp!!)
            }

            livingTv -> {
                mType = "2"
                setSelectedTab(1)
                onRefresh(mainSwp!!)
            }

            previousTv -> {
                mType = "1"
                setSelectedTab(2)
                onRefresh(mainSwp!!)
            }

            replayTv -> {
                mType = "3"
                setSelectedTab(3)
                onRefresh(mainSwp!!)
            }

            else -> {}
        }
    }
}
