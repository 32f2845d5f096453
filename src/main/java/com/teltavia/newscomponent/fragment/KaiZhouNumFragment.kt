/*
 * Shows a recommendation list and a paged news feed, reloading both whenever the fragment resumes
 * or the user pulls to refresh. A refresh clears each backing list and then fetches it again, and
 * each adapter's callback triggers the same reload for its own list. Results are appended to the
 * fragment-owned lists and handed to the adapters with setList. Paging sends the last news item's
 * sortNo, onlineTime and id as a cursor. Only the news request stops the refresh and load-more
 * indicators.
 */
package com.teltavia.newscomponent.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.KaiZhouNumRecommendMoreActivity
import com.teltavia.newscomponent.adapter.KaiZhouNumNewsAdapter
import com.teltavia.newscomponent.adapter.KaiZhouNumRecommendAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class KaiZhouNumFragment : BaseGenerateFragment() {

    /**
     * list
     */
    private var newsListRc: RecyclerView? = null

    /**
     * 推荐开州号
     */
    private var recommendRc: RecyclerView? = null

    override var mCustomLayoutRes: Int = R.layout.fragment_kaizhou_num

    /**
     * Built lazily, so the service is created on the first request rather than when the fragment
     * is constructed.
     */
    private val request: NewsRequest by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    /**
     * Owned by the fragment and refilled in place; adapters receive this same instance through
     * setList.
     */
    var listRecommend: MutableList<KaiZhouNumAndMJRecommendEntity> = mutableListOf()
    var adapterRecommend = KaiZhouNumRecommendAdapter()
    var listNewsList: MutableList<KaiZhouNumAndMJNewsEntity> = mutableListOf()
    var adapterNewsList = KaiZhouNumNewsAdapter()

    override fun initViewInOnCreateView(rootView: View) {
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
        rootView.findViewById<RecyclerView>(R.id.recommendRc)?.apply {
            recommendRc = this
            // When the adapter fires its callback, the whole recommendation list is cleared and
            // fetched again, not patched.
            adapterRecommend = adapterRecommend.apply {
                setFocusOrNotCallback(object : KaiZhouNumRecommendAdapter.FocusOrNotCallback {
                    override fun callback() {
                        // 刷新
                        refreshRecommend()
                    }
                })
            }
            adapter = adapterRecommend
        }
        rootView.findViewById<RecyclerView>(R.id.mainRc)?.apply {
            newsListRc = this
            adapterNewsList = adapterNewsList.apply {
                setFocusOrNotCallback(object : KaiZhouNumNewsAdapter.FocusOrNotCallback {
                    override fun callback() {
                        // 刷新
                        refreshList()
                    }
                })
            }
            adapter = adapterNewsList
        }
        rootView.findViewById<View>(R.id.layer_top)?.onClick {
            // 到推荐开州号
            startActivity(Intent(requireContext(), KaiZhouNumRecommendMoreActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the recommendation activity reloads both lists
        // after a 200 ms delay.
        mainSwp?.autoRefresh(200)
    }

    /**
     * Both requests run at once; the indicator ends when the news request finishes, whatever the
     * recommendation request is doing.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRecommend()
        refreshList()
    }

    private fun refreshRecommend() {
        // Clearing before fetching matters because results are appended; without it a refresh
        // would show items twice.
        if (!listRecommend.isNullOrEmpty()) {
            listRecommend.clear()
            adapterRecommend.notifyDataSetChanged()
        }
        this.getRecommendList()
    }

    private fun refreshList() {
        if (!listNewsList.isNullOrEmpty()) {
            listNewsList.clear()
            // Passes the now-empty list so the feed goes blank while the first page loads.
            adapterNewsList.setList(listNewsList)
        }
        getNewsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no items there is no cursor to page from, so the indicator is stopped at once.
        if (listNewsList.isNullOrEmpty()) {
            mainSwp?.finishLoadMore()
            return
        }
        // Missing cursor fields become empty strings, which are also the first-page defaults for
        // those parameters.
        val lastObjectId = listNewsList.last() ?: return
        getNewsList(
            lastObjectId.sortNo ?: "",
            lastObjectId.onlineTime ?: "",
            lastObjectId.id ?: ""
        )
    }

    private fun getRecommendList() {
        lifecycleScope.launch {
            request.getKaiZhouNumRecommend(
                paramMap(
                    "v" to "1",
                    "place" to "mc",
                    "lastSortNo" to "",
                    "lastId" to "",
                )
            ).onSuccessSimple {
                // If the server returns nothing, the list still gets the fixed entry below, so a
                // successful load never leaves it empty.
                if (!it.dataList.isNullOrEmpty()) {
                    listRecommend.addAll(it.dataList)
                }
                // Added after the server items, so this entry is always last in the list.
                listRecommend.add(KaiZhouNumAndMJRecommendEntity().apply {
                    avatar = ""
                    nickname = "我的关注"
                    description = "查看我关注的开州号"
                    subscribe = "2"
                })
                adapterRecommend.setList(listRecommend)
            }.onError(false).onFinal {

            }
        }
    }

    /**
     * Stops both indicators whichever one started, so one callback covers both refresh and paging.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * With all defaults empty the request asks for the first page; onLoadMore supplies the cursor.
     */
    private fun getNewsList(
        lastSortNo: String = "",
        lastOnlineTime: String = "",
        lastId: String = ""
    ) {
        lifecycleScope.launch {
            request.getKaiZhouNumNewsList(
                paramMap(
                    "v" to "1",
                    "place" to "mc",
                    "lastSortNo" to lastSortNo,
                    "lastOnlineTime" to lastOnlineTime,
                    "lastId" to lastId,
                )
            ).onSuccessSimple {
                // An empty page leaves the list and adapter untouched, while onFinal still stops
                // the indicator.
                if (!it.dataList.isNullOrEmpty()) {
                    listNewsList.addAll(it.dataList)
                    adapterNewsList.setList(listNewsList)
                }
            }.onError(false).onFinal {
                responseEnd()
            }
        }
    }

}
