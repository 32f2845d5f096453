/*
 * Shows a news list with a category row above it, a search box, and pull-to-refresh and load-more
 * paging. Every list load goes through getListKaiZhouNumOrRecommend. It calls the recommend
 * endpoint when no category is selected and no search is active, and the category/search endpoint
 * otherwise. The paging cursor lives in beanMingJiaList: onLoadMore fills lastSortNo and lastId
 * from the last entry, and responseEnd clears them after each response. A non-empty lastId
 * therefore means the pending request appends to mListNews instead of replacing it.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.KaiZhouNumRecommendMoreCategoryAdapter
import com.teltavia.newscomponent.adapter.KaiZhouNumRecommendMoreNewsAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendMoreCategoryEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class KaiZhouNumRecommendMoreActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }
    private val request: NewsRequest by lazy { XHLNet.create(NewsRequest::class.java) }
    private lateinit var etNewsSearch: EditText
    private lateinit var ivSearch: ImageView
    lateinit var mAdapterCategory: KaiZhouNumRecommendMoreCategoryAdapter
    val mListCategory: MutableList<KaiZhouNumAndMJRecommendMoreCategoryEntity> = ArrayList()

    var mAdapterNews: KaiZhouNumRecommendMoreNewsAdapter = KaiZhouNumRecommendMoreNewsAdapter()
    val mListNews: MutableList<KaiZhouNumAndMJRecommendEntity> = ArrayList()

    /**
     * An empty categoryId selects the recommend endpoint; the prepended "推荐" category entry has
     * code "", so clicking it switches back to that mode.
     */
    private var beanMingJiaList = BeanMingJiaList()

    /**
     * Holds the active search term, or "" when not searching, so load-more keeps paging the search
     * results.
     */
    private var currentSearch = ""

    class BeanMingJiaList(var categoryId: String = "", var lastSortNo: String = "", var lastId: String = "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kaizhou_num_recommend_more)
        initView()
        /**
         * The category request and the first list request run as separate coroutines, and either
         * may finish first.
         */
        getKaiZhouNumRecommendMoreCategoryList()
        getListKaiZhouNumOrRecommend()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh ends up in onRefresh, so resuming reloads the list on top of the load
        // started in onCreate.
        mainSwp?.autoRefresh(200)
    }

    private fun initView() {
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        findViewById<ImageView>(R.id.iv_search)?.also { ivSearch ->
            this.ivSearch = ivSearch
            ivSearch.setOnClickListener {
                if (etNewsSearch.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入搜索内容")
                } else {
                    // Passing notSearch = false routes to getKaiZhouNumList with categoryId "", so
                    // a search does not filter by the selected category.
                    getListKaiZhouNumOrRecommend(false, etNewsSearch.text.toString(), "")
                }
            }
        }

        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        mAdapterNews.apply {
            setFocusOrNotCallback(object : KaiZhouNumRecommendMoreNewsAdapter.FocusOrNotCallback {
                override fun callback() {
                    getListKaiZhouNumOrRecommend()
                }
            })
        }

        mainRc.adapter = mAdapterNews

        findViewById<RecyclerView>(R.id.rcCategory)?.also { rcCategory ->
            mAdapterCategory = KaiZhouNumRecommendMoreCategoryAdapter().apply {
                setCallOnItemClick(object : KaiZhouNumRecommendMoreCategoryAdapter.CallOnItemClick {
                    override fun onItemClick(item: KaiZhouNumAndMJRecommendMoreCategoryEntity) {
                        // Only the selection is stored here; the reload that follows reads
                        // categoryId from beanMingJiaList through the default parameter.
                        beanMingJiaList.categoryId = item.code.orEmpty()
                        getListKaiZhouNumOrRecommend()
                    }

                })
            }
            rcCategory.adapter = mAdapterCategory
        }

        findViewById<EditText>(R.id.et_news_search)?.also { editText ->
            this.etNewsSearch = editText
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Reacts only when the box becomes empty, returning the list to the plain
                    // category or recommend view; typing itself starts no request.
                    if (etNewsSearch.text.toString().isEmpty()) {
                        getListKaiZhouNumOrRecommend()
                    }
                }
            })
            // The keyboard search action hides the keyboard and reuses the search icon's click
            // handler, so both paths apply the same empty-input check.
            editText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                    ivSearch.callOnClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getListKaiZhouNumOrRecommend()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no entries there is no cursor to page from, so the load-more spinner is just
        // stopped.
        if (mListNews.isNotEmpty()) {
            val lastData = mListNews.last()
            val searching = currentSearch.isNotEmpty()
            beanMingJiaList.lastSortNo = lastData.sortNo.orEmpty()
            beanMingJiaList.apply {
                // The recommend endpoint pages by recommendId and the other endpoint by id. For
                // example, in recommend mode with a last entry of recommendId "r9", lastId becomes
                // "r9"; after choosing a category it takes the entry's id instead.
                if (categoryId.isEmpty() && !searching) {
                    lastId = lastData.recommendId.orEmpty()
                } else {
                    lastId = lastData.id.orEmpty()
                }
            }
            if (searching) getListKaiZhouNumOrRecommend(false, currentSearch, "") else getListKaiZhouNumOrRecommend()
        } else {
            mainSwp?.finishLoadMore()
        }
    }

    /**
     * Runs from onFinal after both success and error, so a failed page also clears the cursor and
     * the next load starts from the first page.
     */
    fun responseEnd() {
        beanMingJiaList.apply {
            lastId = ""
            lastSortNo = ""
        }
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /** **********************************************接口***********************************************/
    private fun getKaiZhouNumRecommendMoreCategoryList() {
        lifecycleScope.launch {
            request.getKaiZhouNumRecommendMoreCategoryList(paramMap("v" to "1"))
                .onSuccessSimple { list ->
                    if (list.isNotEmpty()) {
                        // The "推荐" entry is inserted at index 0 only when the server returns
                        // categories; otherwise the category row stays empty.
                        mListCategory.addAll(list)
                        mListCategory.add(0, KaiZhouNumAndMJRecommendMoreCategoryEntity().apply {
                            code = ""
                            value = "推荐"
                        })
                        mAdapterCategory.setList(mListCategory)
                    }
                }
                .onError(false).onFinal {

                }
        }
    }

    /**推荐*/
    private fun getKaiZhouNumRecommendListMore() {
        lifecycleScope.launch {
            // Read before the request starts, because responseEnd clears lastId once the response
            // arrives.
            val append = beanMingJiaList.lastId.isNotEmpty()
            request.getKaiZhouNumRecommend(
                paramMap("v" to "1", "place" to "ms", "lastSortNo" to beanMingJiaList.lastSortNo, "lastId" to beanMingJiaList.lastId)
            )
                .onSuccessSimple { response ->
                    if (!append) mListNews.clear()
                    // True for a non-empty list and also for null; the let below skips the null
                    // case.
                    if (response.dataList?.isEmpty() != true) {
                        response.dataList?.let { mListNews.addAll(it) }
                    }
                    // The adapter receives the same mList instance each time, so clearing
                    // mListNews also empties the adapter's source.
                    mAdapterNews.setList(mListNews)
                }
                .onError(false).onFinal {
                    responseEnd()
                }
        }
    }

    /**
     * The default categoryId is read from beanMingJiaList at each call, so it follows the latest
     * category click.
     */
    private fun getListKaiZhouNumOrRecommend(notSearch: Boolean = true, searchName: String = "", categoryId: String = beanMingJiaList.categoryId) {
        // A non-paging load empties the list before the request is sent. For example, refreshing
        // 20 entries with lastId "" clears them at once, so the request carries no cursor.
        if (mListNews.isNotEmpty() && beanMingJiaList.lastId.isEmpty()) mListNews.clear()
        currentSearch = if (notSearch) "" else searchName
        //推荐的逻辑
        if (beanMingJiaList.categoryId.isEmpty() && notSearch) {
            getKaiZhouNumRecommendListMore()
            //其他分类的逻辑
        } else {
            getKaiZhouNumList(searchName, categoryId)
        }
    }

    private fun getKaiZhouNumList(searchName: String = "", categoryId: String) {
        lifecycleScope.launch {
            // The same append rule as the recommend request applies: a cursor set by onLoadMore
            // adds the entries to the list, and its absence replaces the list.
            val append = beanMingJiaList.lastId.isNotEmpty()
            // searchName and categoryId are both always sent; on a search categoryId is "", and
            // outside a search searchName is "".
            request.getKaiZhouNumMoreList(paramMap("v" to "1", "searchName" to searchName, "categoryId" to categoryId, "lastSortNo" to beanMingJiaList.lastSortNo, "lastId" to beanMingJiaList.lastId))
                .onSuccessSimple { response ->
                    if (!append) mListNews.clear()
                    if (response.dataList?.isEmpty() != true) {
                        response.dataList?.let { mListNews.addAll(it) }
                    }
                    mAdapterNews.setList(mListNews)
                }
                .onError(false).onFinal {
                    responseEnd()
                }
        }
    }
}
