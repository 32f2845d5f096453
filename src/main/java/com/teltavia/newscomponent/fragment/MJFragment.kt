/*
 * Shows a recommendation list and a paged news list under one refresh layout. Each resume starts
 * an auto-refresh, and onRefresh reloads both lists. getRecommendOrMine asks for followed accounts
 * when the user is logged in, and falls back to the general recommendation request when that
 * leaves the list empty. refreshList clears the news and fetches its first page, while load-more
 * uses the last news item as the paging cursor. Both backing lists are changed in place and handed
 * back to their adapters after each change, and the adapters' follow callbacks lead back into
 * these same reload paths.
 */
package com.teltavia.newscomponent.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.MJRecommendMoreActivity
import com.teltavia.newscomponent.adapter.MJNewsAdapter
import com.teltavia.newscomponent.adapter.MJRecommendAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MJFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener {
    override var mCustomLayoutRes: Int = R.layout.fragment_mj

    /**
     * Lazy, so the request service is created on the first network call rather than when the
     * fragment is built.
     */
    private val request by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    private var recommendRc: RecyclerView? = null
    private var newsListRc: RecyclerView? = null

    /**
     * setTvTop writes this field, so the layout must contain tv_recommend_top; otherwise the first
     * finished recommendation request throws an uninitialized-property error.
     */
    private lateinit var tvtop: TextView

    /**
     * Both recommendation requests append to this list, and only getRecommendOrMine clears it, so
     * every reload has to go through that method.
     */
    val listRecommend = arrayListOf<KaiZhouNumAndMJRecommendEntity>()
    val adapterRecommend = MJRecommendAdapter()

    val listNewsList = arrayListOf<KaiZhouNumAndMJNewsEntity>()
    val adapterNewsList = MJNewsAdapter()

    /**
     * Holds the news request in flight so that a newer refresh or page load can cancel it first.
     */
    private var newsJob: Job? = null

    override fun initViewInOnCreateView(rootView: View) {
        mainSwp?.run {
            setOnRefreshListener(this@MJFragment)
        }

        mainSwp?.run {
            setOnLoadMoreListener(this@MJFragment)
        }

        rootView.findViewById<TextView>(R.id.tv_recommend_top)?.let {
            tvtop = it
        }

        rootView.findViewById<RecyclerView>(R.id.recommendRc)?.let {
            recommendRc = it

            // A follow change in the recommendation adapter reloads the whole recommendation list.
            adapterRecommend.setFocusOrNotCallback(object : MJRecommendAdapter.FocusOrNotCallback {
                override fun callback() {
                    getRecommendOrMine()
                }
            })

            it.adapter = adapterRecommend
        }

        rootView.findViewById<RecyclerView>(R.id.mainRc)?.let {
            newsListRc = it

            // A follow change in a news item restarts the news list from its first page.
            adapterNewsList.setFocusOrNotCallback(object : MJNewsAdapter.FocusOrNotCallback {
                override fun callback() {
                    refreshList()
                }
            })

            it.adapter = adapterNewsList
        }

        rootView.findViewById<View>(R.id.ll_bottom_more)?.onClick {
            startActivity(Intent(requireContext(),MJRecommendMoreActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        mainSwp?.run {
            // autoRefresh shows the indicator and calls onRefresh after 200 ms, so every return to
            // this screen reloads both lists.
            autoRefresh(200)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getRecommendOrMine()
        refreshList()
    }

    private fun refreshList() {
        // Clearing first makes getNewsList's addAll build a fresh first page; the adapter is only
        // updated when something was actually removed.
        if (listNewsList.isNotEmpty()) {
            listNewsList.clear()
            adapterNewsList.setList(listNewsList)
        }

        getNewsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The last loaded item's sortNo, onlineTime and id act as the paging cursor; with an empty
        // list no request is made and the indicator is stopped.
        if (listNewsList.isEmpty()) {
            refreshLayout.finishLoadMore()
        } else {
            // last() would throw on an empty list, which the check above prevents; null cursor
            // fields are sent as empty strings.
            listNewsList.last()?.run {
                getNewsList(
                    sortNo?:"",
                    onlineTime?:"",
                    id?:""
                )
            }
        }
    }

    //获取推荐列表(不是我的关注时)
    private fun getRecommendList() {
        lifecycleScope.launch {
            request.getMJRecommend(paramMap("v" to "1" 
                    ,"place" to "mc"
                    ,"lastSortNo"  to ""
                    ,"lastId"  to ""
            ))
                .onSuccessSimple {
                    // If the response is empty or fails, the list stays as it was cleared, yet
                    // onFinal still sets the header to the recommendation text.
                    if (!it.dataList.isNullOrEmpty()) {
                        adapterRecommend.setHideFocus(false)

                        listRecommend.addAll(it.dataList!!)
                        adapterRecommend.setList(listRecommend)
                    }
                }
                .onError(false)
                .onFinal { 
                    setTvTop(false)
                }
        }
    }

    //获取我关注的鸣家数据
    private fun getMineRecommendList() {
        lifecycleScope.launch {
            request.getMJMineRecommend(paramMap("v" to "1" 
                                ,"place" to "mc"
                                ,"lastId" to ""
            ))
                .onSuccessSimple {
                    if (!it.dataList.isNullOrEmpty()) {
                        // The followed list hides the follow control, while the general list shows
                        // it.
                        adapterRecommend.setHideFocus(true)

                        listRecommend.addAll(it.dataList!!)

                        //添加，我的关注
                        val entity = KaiZhouNumAndMJRecommendEntity()
                        entity.avatar = ""
                        entity.nickname = "我的关注"
                        entity.subscribe = "2"

                        listRecommend.add(entity)

                        adapterRecommend.setList(listRecommend)

                        setTvTop(true)
                    }
                }
                .onError(false)
                .onFinal { 
                    // This runs after success or failure, so a logged-in user with no followed
                    // accounts, or a failed request, falls back to the general recommendation
                    // list.
                    if (listRecommend.isEmpty()) {
                        getRecommendList()
                    }
                }
        }
    }

    private fun getRecommendOrMine() {
        // Clearing before either request stops new results from being appended after stale ones.
        if (listRecommend.isNotEmpty()) {
            listRecommend.clear()
            adapterRecommend.notifyDataSetChanged()
        }

        if (XHLUserUtil.isLogin()) {
            getMineRecommendList()
        }else {
            getRecommendList()
        }
    }

    private fun setTvTop(isMine: Boolean) {
        if (isMine) {
            tvtop.text = "鸣家展示"
        }else {
            tvtop.text = "推荐鸣家"
        }
    }

    /**
     * Both indicators are stopped because this one completion handler serves both refresh and
     * load-more.
     */
    private fun responseEnd() {
        mainSwp?.run { 
            finishRefresh()
        }

        mainSwp?.run { 
            finishLoadMore()
        }
    }

    /**
     * refreshList calls this with no arguments for the first page, and onLoadMore passes the last
     * item's fields.
     */
    private fun getNewsList(
        lastSortNo:String="",
        lastOnlineTime:String="",
        lastId:String="") {
        // Cancelling stops an older response from appending to the list after a refresh has
        // already cleared it, for example when a load-more is still pending as the user pulls to
        // refresh.
        newsJob?.cancel()
        newsJob = lifecycleScope.launch {
            request.getMJNewsList(paramMap("v"  to  "1"
                    ,"place"  to  "mc"
                    ,"lastSortNo"  to lastSortNo
                    ,"lastOnlineTime" to lastOnlineTime
                    ,"lastId"  to lastId))
                .onSuccessSimple {
                    if (!it.dataList.isNullOrEmpty()) {
                        listNewsList.addAll(it.dataList!!)
                        adapterNewsList.setList(listNewsList)
                    }
                }
                .onError(false)
                .onFinal {
                    responseEnd()
                }
        }
    }
}
