/*
 * Shows a column's child columns as pages of a ViewPager2 with one or two tab bars. The columns
 * come from an injected list or from a database query on the current column, and loadData builds
 * one child fragment per column and binds both to the pager. On first resume it picks a start page
 * from the "index" argument, a column id set through chooseFocusIndex, or a comma list of column
 * ids. Link, native and video columns are not kept as pages: selecting one opens its target and
 * then, after a short delay, moves the pager to a neighbouring ordinary page. doColumJump walks
 * nested instances one level per 1-based index.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.resortBySortIds
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.universal.XHLTabView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ChildLevelFragment : BaseGenerateFragment() {
    /**
     * Page chosen on the first resume; onCreate seeds it and matches in focusColumnId can override
     * it.
     */
    protected var focusIndex = 0

    /**
     * Makes the initial page selection in onResume happen once, so coming back to the fragment
     * keeps the user's page.
     */
    private var hasSelectedItem = false

    override var mCustomLayoutRes = R.layout.fragment_child_level_layout

    /**
     * Resolved on first read and then cached, so it must first be read after the view exists.
     */
    val childLevelVp: ViewPager2? by lazy {
        view?.findViewById(R.id.childLevelVp)
    }

    /**
     * Positions match mListColumns, so a page index picks both a fragment and its column.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    val mVpAdapter by lazy {
        SimpleFragmentPagerAdapter(childFragmentManager, lifecycle, mutableListOf())
    }

    /**
     * When not empty, this list is used instead of the database lookup.
     */
    var injectListColumns: List<ColumnInfoEntity> = mutableListOf()

    /**
     * Each read runs the getter again, which queries the database unless injected columns exist;
     * children are looked up by the column's id, or by its parentId when the id is empty, then
     * resorted.
     */
    var mListColumns: List<ColumnInfoEntity> =
        mutableListOf()
        get() {
            return if (injectListColumns.size > 0) {
                injectListColumns
            } else {
                mColumnsInfo?.let {
                    XHLDb.columnInfo().getListByParentId(
                        (if (ObjectUtils.isEmpty(it.id)) it.parentId else it.id).toString(), true
                    ).resortBySortIds()
                } ?: mutableListOf()
            }
        }


    private var mColumnsId = ""

    /**
     * Only onCreate reads mColumnsId, so this must be called before onCreate for it to change the
     * start page.
     */
    open fun chooseFocusIndex(columnsId: String) {
        mColumnsId = columnsId
    }

    open fun columnInfoWithin(): ColumnInfoEntity? {
        return null
    }

    /**
     * Returns the last index whose relateColumnId equals mColumnsId, else choosePosition; with
     * relate ids [a, b, b] and mColumnsId b it returns 2.
     */
    private fun columnsChangePosition(choosePosition: Int): Int {
        var position = choosePosition
        mListColumns.forEachIndexed { index, columnInfoEntity ->
            if (columnInfoEntity.relateColumnId == mColumnsId) {
                position = index
            }
        }
        return position
    }

    /**
     * Writes the subclass's column into arguments under "columnInfo", creating a Bundle when there
     * are no arguments.
     */
    private fun putInColumnCode() {
        columnInfoWithin()?.let {
            val bundle = arguments ?: Bundle()
            bundle.putSerializable("columnInfo", it)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so arguments already hold the column when the base class's
        // onCreate runs.
        putInColumnCode()
        super.onCreate(savedInstanceState)
        // With no arguments focusIndex stays 0; the fallback expression is evaluated even when
        // "index" is present.
        arguments?.let {
            focusIndex = it.getInt(
                "index",
                if (mColumnsId.isNotEmpty()) columnsChangePosition(0) else defaultFocusIndex()
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same callback instance is unregistered in onDestroyView.
        childLevelVp?.registerOnPageChangeCallback(pageChangeCallback)
    }

    open fun defaultFocusIndex(): Int {
        return 0
    }

    fun setCurrentItem(index: Int) {
        // Posted through lifecycleScope, so the page changes after the current call returns and is
        // not applied once the lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            childLevelVp?.setCurrentItem(index)
        }
    }

    fun getCurrentItemIndex(): Int {
        return childLevelVp?.currentItem ?: 0
    }


    override fun loadData() {
        super.loadData()
        // Nothing is built when there is no current column.
        mColumnsInfo?.let { columnsInfoEntity ->
            fragments.clear()
            // A blank template code is filled from the stored column with the same id.
            if (TextUtils.isEmpty(columnsInfoEntity.templateCode)) {
                columnsInfoEntity.templateCode = XHLDb.columnInfo()
                    .getColumnById(columnsInfoEntity.id)?.templateCode
            }

            fragments.addAll(getColumnFragments())
            mVpAdapter.mFragmentList = fragments
            // ViewPager2 rejects an offscreen limit below 1, so the limit, which keeps every page
            // alive, is only set when pages exist.
            if (fragments.isNotEmpty()) {
                childLevelVp?.offscreenPageLimit = fragments.size
            }
            childLevelVp?.adapter = mVpAdapter
            childLevelVp?.let { viewPager2 ->
                view?.findViewById<XHLTabLayout>(R.id.childLevelTab)
                    ?.setupWithViewPager2OnColums(viewPager2, mListColumns)
                // The second tab bar is bound only while it is visible.
                view?.findViewById<XHLTabView>(R.id.childLevelTab2)
                    ?.takeIf { it.visibility == View.VISIBLE }
                    ?.setupWithViewPager2WithColumns(viewPager2, mListColumns)
            }
            // With a single column only the second tab bar is hidden; the first is left as it was.
            if (mListColumns.size == 1) {
                view?.findViewById<XHLTabView>(R.id.childLevelTab2)?.disappear()
            } else {
                view?.findViewById<XHLTabLayout>(R.id.childLevelTab)?.show()
                view?.findViewById<XHLTabView>(R.id.childLevelTab2)?.show()
            }
        }
    }


    /**
     * Default list comes from ColumnsFragmentGenerator for the column id, or is empty with no
     * column; subclasses may supply their own.
     */
    open fun getColumnFragments(): Collection<Fragment> {
        return mColumnsInfo?.let {
            ColumnsFragmentGenerator.getList(
                it.id
            )
        } ?: arrayListOf()
    }

    /**
     * Uses the first matching column and does nothing when none matches.
     */
    fun focusChildColumnByColumnId(columnId: String = "") {
        val position = mListColumns.indexOfFirst { it.relateColumnId == columnId }
        if (position > -1) {
            setCurrentItem(position)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasSelectedItem) {
            focusColumnId.ifNotEmpty {
                // Ids are tried in order and each match overwrites focusIndex, so the last
                // matching id wins: for "a,b" with a at 1 and b at 4 the start page is 4.
                val list = it.split(",")
                if (list.isNotEmpty()) {
                    if (mListColumns.isNotEmpty()) {
                        list.forEach { columnsIds ->
                            for (index in mListColumns.indices) {
                                if (mListColumns[index].relateColumnId == columnsIds) {
                                    focusIndex = index
                                    break
                                }
                            }
                        }
                    }
                }
            }
            setCurrentItem(focusIndex)
            hasSelectedItem = true
        }

        // The theme is applied on every resume, not only the first.
        XHLThemeConfigUtil.changeView(getRootView(), R.id.childLevelTab)
    }

    private fun setCurrentViewPagerDelay(viewPager: ViewPager2?, position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The 250 ms wait lets the page change that triggered the redirect finish before the
            // pager is moved.
            delay(250)
            viewPager?.setCurrentItem(position)
        }
    }

    /**
     * True from drag start until idle; the settling state leaves it unchanged, which lets
     * tabChange tell a swipe from a tab tap.
     */
    internal var isScrolling = false
    /**
     * Last ordinary page selected; stays -1 until one is.
     */
    internal var mRecordChoosePosition = -1 //记录选择position
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Redirect columns open their target and call tabChange to leave the page; only
                // the else branch records the position.
                when (mListColumns[position].templateCode) {
                    "NOMAL_LINK", "NOMAL_LINK_PUSH" -> {
                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                            topActivity(),
                            NewsEntity.fromUrl(
                                mListColumns[position].outLink.orEmpty(),
                            ),
                            WebViewIntentParam.of {
                                hideBottomBar = true
                                hideTopBar = true
                                hideTopShareButton = true
                                context?.getString(R.string.top_bar_control_with_columns_id)
                                    .ifNotEmpty {
                                        val list = it.split(",")
                                        if (list.isNotEmpty()) {
                                            list.forEach { columnsId ->
                                                if (mListColumns[position].relateColumnId.orEmpty() == columnsId) {
                                                    hideTopBar = false
                                                }
                                            }
                                        }
                                    }
                            })
                        tabChange(position)
                    }

                    "FIND_PLF_GC",
                    "FIND_PLF_TBY",
                    "MINGJIA_WZ_PLF",
                    "MINGJIA_WZJY_PLF" -> {
                        NewsJumpUtils.jumpToTargePage(
                            NewsEntity.of {
                                // Carries the column's template, name and id with openType
                                // "openNative" so NewsJumpUtils opens the native page.
                                this.ext = AppGlobalConfig().apply {
                                    openData = OpenData().apply {
                                        tempCode = mListColumns[position].templateCode
                                        tempName = mListColumns[position].name
                                        columnsId = mListColumns[position].relateColumnId
                                    }
                                    openType = "openNative"
                                }
                            }
                        )
                        tabChange(position)
                    }
                    ActivityTemplateCode.PAGE_TV_CALENDAR_NEWS_LIST->{
                        // Opens the video news screen through the router instead of showing the
                        // column as a page.
                        Router.with(topActivity()).hostAndPath("news/VideoNewsActivity").forward()
                        tabChange(position)
                    }
                    else -> {
                        mRecordChoosePosition = position
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isScrolling = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the list means loadData starts from an empty list when the view is built again.
        fragments.clear()
        childLevelVp?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Each level is a 1-based page index. The list is copied so the caller's list is not consumed
     * while each nested ChildLevelFragment takes the next level. A non-numeric level returns
     * false.
     */
    fun doColumJump(levels: ArrayList<String>?): Boolean {
        val levelsLocal = levels?.let { ArrayList(it) }
        if (levelsLocal.isNullOrEmpty()) return false
        // A level of "2" selects index 1.
        val levelIndex = levelsLocal.getOrNull(0)?.toIntOrNull() ?: return false
        val loadIndex = levelIndex - 1
        // The column lookup runs only when the pager exists; an index outside mListColumns returns
        // false.
        childLevelVp?.let {
            // 设置当前item
            focusColumnId = (mListColumns.getOrNull(loadIndex) ?: return false).relateColumnId
            setCurrentItem(loadIndex)
        }
        val fragment = fragments.getOrNull(loadIndex) ?: return false
        // A nested ChildLevelFragment gets the remaining levels and handles the next one.
        if (fragment is ChildLevelFragment) {
            levelsLocal.removeAt(0)
            return fragment.doColumJump(levelsLocal)
        }
        return false
    }

    internal fun tabChange(position: Int) {
        // A swipe skips past the redirect page; a tab tap returns to the last ordinary page.
        if (isScrolling) {
            // Swiping left from 3 onto a link at 2 moves to 1; with a recorded position below 2 it
            // returns and the pager stays on the redirect page.
            if (mRecordChoosePosition > position) { // 当前处于tab的左侧
                if (mRecordChoosePosition < 2) return
                setCurrentViewPagerDelay(childLevelVp, mRecordChoosePosition - 2)
            } else {
                // Swiping right from 1 onto a link at 2 with five columns moves to 3; past the end
                // it falls back to the recorded page.
                if ((mRecordChoosePosition + 2) < mListColumns.size) {
                    setCurrentViewPagerDelay(childLevelVp, mRecordChoosePosition + 2)
                } else {
                    setCurrentViewPagerDelay(childLevelVp, mRecordChoosePosition)
                }
            }
        } else {
            setCurrentViewPagerDelay(childLevelVp, mRecordChoosePosition)
        }
    }

    /**
     * Comma-separated column ids read by the first onResume; doColumJump replaces it.
     */
    private var focusColumnId: String? =
        Utils.getApp()?.getString(R.string.choose_columns_id)
}
