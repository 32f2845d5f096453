/*
 * Loads a hotline list on refresh and shows one child page per returned group, each holding that
 * group's contacts, under a matching tab strip. loadData starts an automatic refresh, the refresh
 * layout calls onRefresh, and that runs getHotlineList. On a non-empty response the fragments and
 * mListColumns lists are rebuilt together, handed to the pager adapter and bound to the tab
 * layout. After the request, responseEnd stops the refresh layout's indicators.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.HotlineV2Entity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

/**
 * description:碰水热线
 */
class HotlinePSFragment : BaseGenerateFragment(), OnRefreshListener {
    override var mCustomLayoutRes: Int = R.layout.fragment_hot_line_peng_shui

    /**
     * Looked up once, on first read, from the fragment's root view.
     */
    val childLevelVp by lazy { view?.findViewById<ViewPager2>(R.id.childLevelVp) }
    val divider by lazy { view?.findViewById<View>(R.id.divider) }

    val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Created with an empty list; each successful load replaces its fragment list.
     */
    val mVpAdapter by lazy {
        SimpleFragmentPagerAdapter(childFragmentManager, lifecycle, mutableListOf())
    }
    var mListColumns = mutableListOf<ColumnInfoEntity>()

    override fun loadData() {
        // Waits 200 ms, then triggers a refresh that reaches onRefresh through the listener set
        // below.
        mainSwp?.autoRefresh(200)
    }

    override fun initViewInOnViewCreated(rootView: View) {
        // Routes both pull-to-refresh and the automatic refresh to getHotlineList.
        mainSwp?.setOnRefreshListener(this)
    }

    /***结束刷新*/
    fun responseEnd() {
        mainSwp?.finishRefresh()
        // Stops both the refresh and the load-more state, whichever was active.
        mainSwp?.finishLoadMore()
    }

    /***
     * 获取碰水热线列表
     */
    private fun getHotlineList() {
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .getHotlineV2(paramMap("hotlineTypeId" to "")).onSuccess { result ->
                    result.data?.takeIf {
                        // A null data field or an empty group list leaves the pages already shown
                        // unchanged.
                        !it.dataList.isNullOrEmpty()
                    }?.apply {
                        // Both lists are cleared and refilled in the same loop, so tab i names
                        // page i.
                        fragments.clear()
                        mListColumns.clear()
                        dataList.forEach {
                            val list = arrayListOf<HotlineV2Entity.ContactEntity>()
                            // A group without contacts still gets a tab and an empty page; a null
                            // group gets an empty name.
                            if (!it?.dataList.isNullOrEmpty()) {
                                list.addAll(it!!.dataList!!)
                            }
                            mListColumns.add(ColumnInfoEntity.of {
                                name = it?.name ?: ""
                            })
                            fragments.add(HotlinePengShuiChildFragment(list))
                        }
                        mVpAdapter.mFragmentList = fragments
                        if (fragments.isNotEmpty()) {
                            // Keeps every page alive, e.g. 4 groups give a limit of 4; ViewPager2
                            // rejects a limit of 0.
                            childLevelVp?.offscreenPageLimit = fragments.size
                        }
                        childLevelVp?.adapter = mVpAdapter
                        childLevelVp?.let { vp ->
                            view?.findViewById<XHLTabLayout>(R.id.childLevelTab)
                                ?.setupWithViewPager2OnColums(vp, mListColumns)
                        }

                        // The divider appears only after a load that produced pages.
                        divider?.show()
                    }
                }.onError(false).onFinal {
                    // Ends the refresh indicators once the request completes.
                    responseEnd()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getHotlineList()
    }
}
