/*
 * Shows a news column as a paged list with pull-to-refresh and load-more. A refresh clears the
 * three cursor fields and requests page one with carousels, while load-more sends the cursor taken
 * from the last news item received. generateTotalData turns each response into adapter entries and
 * only clears old entries when the request carried a blank lastId. The onFinal step of each
 * request calls endResponse, which stops both refresh indicators.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NEWS_NORMAL_TOP_PLFFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener {

    override var mCustomLayoutRes: Int = R.layout.fragment_news_normal_top_plf_layout

    val mAdapter by lazy {
        AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>()
    }

    /**
     * These three values form the paging cursor sent with every request; all are blank before the
     * first page.
     */
    var mLastId: String = ""
    var lastSortNo = ""
    var lastOnlineTime = ""


    fun initView() {
        if (view != null) {
            mainRc?.adapter = mAdapter
            mainSwp?.setOnRefreshListener(this)
            mainSwp?.setOnLoadMoreListener(this)


        }
    }


    /**
     * Two banners plus three news items give four entries: one CAROUSEL_1 entry holding both
     * banners, then one entry per news item.
     */
    fun generateTotalData(
        bannerData: MutableList<NewsEntity>? = mutableListOf(),
        listData: MutableList<NewsEntity>? = mutableListOf(),
        lastId: String
    ) {
        val totalList = mutableListOf<NewsListEntity<NewsEntity>>()
        // A blank lastId means a fresh page, so the old items are dropped
        if (lastId.isBlank()) {
            mAdapter.data.clear()
        }
        if (!bannerData.isNullOrEmpty()) {
            val jsbanner = NewsListEntity<NewsEntity>()
            jsbanner.typeFromCode = true
            jsbanner.`object` = bannerData
            jsbanner.listViewCode = "CAROUSEL_1"
            totalList.add(jsbanner)
        }

        if (!listData.isNullOrEmpty()) {
            listData.forEach {
                val news = NewsListEntity<NewsEntity>()
                news.typeFromCode = true
                news.listViewCode = it.listViewCode
                news.`object` = mutableListOf(it)
                totalList.add(news)
            }
            // The cursor only moves when news arrived, so an empty page leaves the next load-more
            // asking for the same position.
            mLastId = listData?.lastOrNull()?.id ?: ""
            lastSortNo = (listData?.lastOrNull()?.sortNo) ?: ""
            lastOnlineTime = (listData?.lastOrNull()?.onlineTime) ?: ""
        }
        mAdapter.addData(totalList)
    }

    override fun loadData() {
        // The 200 ms delayed auto refresh goes through onRefresh, so the first load takes the same
        // path as a manual pull.
        mainSwp?.autoRefresh(200)
    }

    /**
     * isCarousel is "1" for a refresh and "0" for load-more.
     */
    private fun getNewsList(isCarousel: String = "1") {
        lifecycleScope.launch(Dispatchers.Main) {
            val map = hashMapOf<String, Any>()
            map["isCarousel"] = isCarousel
            map["columnId"] = mColumnsInfo?.relateColumnId ?: ""
            map["v"] = "4"
            map["lastId"] = mLastId
            map["lastSortNo"] = lastSortNo
            map["lastOnlineTime"] = lastOnlineTime
            XHLNet.create(NewsRequest::class.java).getNewsList(map)
                .onSuccessSimple {
                    // The safe cast yields null for any other type, which simply skips the banner
                    // entry.
                    val bannerData = it.carousels as? MutableList<NewsEntity>
                    val listData = it?.news?.toMutableList()
                    // mLastId still holds the cursor that was sent, so a refresh result clears the
                    // list while a load-more result is appended.
                    generateTotalData(bannerData, listData, mLastId)
                }
                .onError()
                .onFinal {
                    endResponse()
                }

        }
    }

    internal fun endResponse() {
        mainSwp?.finishRefresh()
        // Both are finished because this request serves refresh and load-more alike.
        mainSwp?.finishLoadMoreRefresh()
    }

    /**
     * The cursor must be reset before the request so the server returns page one and the result
     * replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mLastId = ""
        lastSortNo = ""
        lastOnlineTime = ""
        getNewsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getNewsList("0")
    }


    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }


}
