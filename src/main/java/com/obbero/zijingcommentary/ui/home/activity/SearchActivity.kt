/*
 * Runs a news search screen whose results are paged through one adapter with a load-more module.
 * Launched without a column id, it first fills the list once with news from a fixed column.
 * Afterwards, searches start from the keyboard's search key or from pull-to-refresh, and the
 * adapter's load-more asks for the next page. Pages are chained by lastId, the id of the last item
 * in the adapter, which each successful response updates. Pull-to-refresh is turned on only after
 * the first search attempt.
 */
package com.obbero.zijingcommentary.ui.home.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.http.BauhiniaApi
import com.obbero.zijingcommentary.ui.home.adapter.SearchAdapter
import com.obbero.zijingcommentary.util.toNewsEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.request.CQLivingApi
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * Handles load-more callbacks from the adapter's load-more module and refresh callbacks from
 * mainSwp.
 */
class SearchActivity : BaseAppActivity(), OnLoadMoreListener, OnRefreshListener {
    override fun getLayoutId(): Int = R.layout.activity_home_search

    private val tvCancel: View by lazy { findViewById<View>(R.id.search_cancel) }
    private val ivDelete: View by lazy { findViewById<View>(R.id.search_delete) }
    private val etContent: EditText by lazy { findViewById<EditText>(R.id.search_content) }
    private val mainSwp: XHLSmartRefreshLayout by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc: RecyclerView by lazy { findViewById<RecyclerView>(R.id.mainRc) }

    private val request by lazy { CqLivingNet.create(CQLivingApi::class.java) }
    private val bauhiniaApi: BauhiniaApi by lazy {
        getXHLNetWithBaseUrl(HttpConfig.bauhiniaBaseUrl).create(BauhiniaApi::class.java)
    }
    /**
     * Empty when the screen is opened without the extra; an empty value triggers the default list
     * and is sent as an empty columnId in searches.
     */
    private val columnId by lazy { intent.getStringExtra("columnId") ?: "" }
    /**
     * Tapping an item turns it into a news entity and opens its target page; registering this
     * activity here is what makes onLoadMore run when the list nears its end.
     */
    private val adapter by lazy {
        SearchAdapter {
            NewsJumpUtils.jumpToTargePage(it.toNewsEntity())
        }.apply {
            loadMoreModule.setOnLoadMoreListener(this@SearchActivity)
        }
    }
    /**
     * Paging cursor: an empty value asks the server for the first page.
     */
    private var lastId = ""

    override fun initWidget() {
        super.initWidget()
        tvCancel.setOnClickListener { finish() }
        // Clearing the text also drops the results and resets the cursor, so a later load-more
        // cannot continue the old query.
        ivDelete.setOnClickListener {
            etContent.setText("")
            clearData()
        }
        // Only the search action starts a query and consumes the event; other actions return false
        // and keep their default handling.
        etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etContent.clearFocus()
                KeyboardUtils.hideSoftInput(etContent)
                searchNews()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Refresh stays off until searchNews first runs; paging is done by the adapter's load-more
        // module rather than by mainSwp's own load-more.
        mainSwp.setEnableRefresh(false)
        mainSwp.setEnableLoadMore(false)
        mainSwp.setOnRefreshListener(this)
        mainRc.adapter = adapter
    }

    override fun initData() {
        if (TextUtils.isEmpty(columnId)) {
            getDefaultNewsList()
        }
    }

    private fun clearData() {
        lastId = ""
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    private fun searchNews(isRefresh: Boolean = true) {
        // A refresh restarts from the first page, while a load-more keeps the cursor from the
        // previous response.
        lastId = if (isRefresh) {
            ""
        } else {
            lastId
        }
        val etText = getEtText(etContent)
        mainSwp.setEnableRefresh(true)

        // With an empty query nothing is requested; a pending load-more is still marked complete
        // and the layout indicators are stopped.
        if (TextUtils.isEmpty(etText)) {
            if (!isRefresh) {
                adapter.loadMoreModule.loadMoreComplete()
            }
            responseEnd()
            return
        }
        etText.ifNotEmpty {
            lifecycleScope.launch {
                bauhiniaApi.searchNews(
                    paramMap(
                        "appId" to "44".toInt(),
                        "title" to etText,
                        "lastId" to lastId,
                        "materialType" to materialType(),
                        "columnId" to columnId,
                    )
                ).onSuccess { t ->
                    if (t.code == 200 || t.code == 0) {
                        // Codes 200 and 0 both count as success; any other code ends paging.
                        val data = t.data
                        if (data != null) {
                            if (isRefresh) {
                                if (data.isEmpty()) {
                                    // An empty first page replaces the list with nothing, removing
                                    // earlier results.
                                    adapter.setNewInstance(null)
                                } else {
                                    adapter.setNewInstance(data.toMutableList())
                                }
                            } else {
                                adapter.addData(data)
                            }
                            // The cursor comes from the last item of the whole list, not just this
                            // page; for example, after pages ending in ids "a" and then "b", the
                            // next load-more sends "b", and an empty list sends "".
                            lastId = adapter.data.lastOrNull()?.id?.alternative("") ?: ""
                            // An empty page ends paging, while a non-empty page leaves load-more
                            // available for another request.
                            if (data.isEmpty()) {
                                adapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                adapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }.onError(false) {
                    // An error only completes the load-more rather than ending it, so another
                    // load-more can still be triggered.
                    adapter.loadMoreModule.loadMoreComplete()
                }.onFinal {
                    responseEnd()
                }
            }
        }
    }

    /**
     * Picks the simplified material type when the app language is Chinese, and the other type
     * otherwise.
     */
    private fun materialType() =
        if (MultiLanguageUtil.get().checkLanguageIsChina()) {
            "MATERIAL_NEWS_SIMPLIFIED"
        } else {
            "MATERIAL_NEWS"
        }

    /**
     * Stops both the refresh and the load-more animations of mainSwp, whichever one started the
     * request.
     */
    private fun responseEnd() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    override fun onLoadMore() {
        searchNews(false)
    }

    /**
     * Pull-to-refresh reruns the current query from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        searchNews()
    }

    // 默认加载这个栏目下的新闻
    private fun getDefaultNewsList() {
        // Loads one page of a fixed column, asking for converted text when the language is not
        // Chinese; every successful response ends load-more, so this list never pages.
        lifecycleScope.launch {
            request.getNewsList(
                columnsId = "101371",
                lastId = "",
                transferFT = MultiLanguageUtil.get().checkLanguageIsChina().not()
            ).onSuccess {
                if (it.code == 200 || it.code == 0) {
                    val data = it.data
                    if (data != null) {
                        if (data.isEmpty()) {
                            adapter.setNewInstance(null)
                        } else {
                            adapter.setNewInstance(data.toMutableList())
                        }
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }.onError(false) {
                adapter.loadMoreModule.loadMoreComplete()
            }.onFinal {
                responseEnd()
            }
        }
    }

    companion object {
        /**
         * Opens the screen without a column id, so it starts with the default list.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        /**
         * Opens the screen scoped to a column; searches send this id and the default list is
         * skipped.
         */
        fun launch(context: Context, columnId: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("columnId", columnId)
            context.startActivity(intent)
        }
    }
}
