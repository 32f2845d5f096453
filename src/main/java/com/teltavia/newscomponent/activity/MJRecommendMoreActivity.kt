/*
 * Shows a paged news list with category tabs and a search box, loading pages from one of two
 * endpoints through NewsRequest. Refresh, category clicks, search and the adapter's focus callback
 * all go through getListRecommendOrMJ, which picks the recommend endpoint or the category/search
 * endpoint. The beanMingJiaList cursor is shared state: onLoadMore fills it from the last item
 * before a request, and responseEnd empties it after every response. An empty lastId therefore
 * means a fresh load, which clears mListNews before new items are appended.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import com.teltavia.newscomponent.adapter.MJRecommendMoreCategoryAdapter
import com.teltavia.newscomponent.adapter.MJRecommendMoreNewsAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendMoreCategoryEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class MJRecommendMoreActivity : BaseActivity(),OnRefreshListener,OnLoadMoreListener {
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }
    private val request by lazy { XHLNet.create(NewsRequest::class.java) }
    /**
     * Category tabs as received, with a synthetic first entry added in getMJCategoryList.
     */
    val mListCategory = mutableListOf<KaiZhouNumAndMJRecommendMoreCategoryEntity>()
    val mAdapterNews = MJRecommendMoreNewsAdapter()
    /**
     * Accumulated news items across pages; both loaders append here and then hand the whole list
     * to mAdapterNews.
     */
    val mListNews = mutableListOf<KaiZhouNumAndMJRecommendEntity>()
    /**
     * Paging cursor and selected category; an empty categoryId selects the recommend endpoint
     * unless a search is active.
     */
    private var beanMingJiaList = BeanMingJiaList()
    lateinit var mAdapterCategory: MJRecommendMoreCategoryAdapter
    private lateinit var etNewsSearch: EditText
    private lateinit var ivSearch: ImageView
    private var resumedOnce = false
    /**
     * Search text of the last request, or empty; onLoadMore uses it to continue the same search
     * instead of the plain list.
     */
    private var currentSearch = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mj_recommend_more)
        initView()
        getMJCategoryList()
        getListRecommendOrMJ()
    }

    override fun onResume() {
        super.onResume()
        // Each resume after the first triggers onRefresh through the refresh layout after 200 ms;
        // the first page is loaded in onCreate.
        if (resumedOnce) mainSwp?.autoRefresh(200) else resumedOnce = true
    }

    private fun initView(){
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        mainRc?.apply {
            // After the adapter reports a focus change, the list is reloaded from the first page,
            // because the cursor is empty outside onLoadMore.
            mAdapterNews.setFocusOrNotCallback(object : MJRecommendMoreNewsAdapter.FocusOrNotCallback{
                override fun callback() {
                    getListRecommendOrMJ()
                }
            })
            adapter = mAdapterNews
        }

        findViewById<RecyclerView?>(R.id.rcCategory)?.apply {
            mAdapterCategory = MJRecommendMoreCategoryAdapter().apply {
                setCallOnItemClick(object : MJRecommendMoreCategoryAdapter.CallOnItemClick{
                    override fun onItemClick(item: KaiZhouNumAndMJRecommendMoreCategoryEntity) {
                        // A null code becomes empty, so the synthetic first tab returns the list
                        // to the recommend endpoint.
                        beanMingJiaList.categoryId = item.code.orEmpty()
                        getListRecommendOrMJ()
                    }
                })
            }
            adapter = mAdapterCategory
        }
        findViewById<EditText?>(R.id.et_news_search)?.apply {
            etNewsSearch = this
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Clearing the box reloads the unfiltered list for the selected category;
                // non-empty text loads nothing until search is pressed.
                override fun afterTextChanged(s: Editable?) {
                    if (this@apply.text.toString().isEmpty()) {
                        getListRecommendOrMJ()
                    }
                }

            })
            // The IME search action hides the keyboard and reuses the search icon's click handler,
            // so both paths share the empty-input check.
            setOnEditorActionListener { v, actionId, _ ->
                if ( actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        v.windowToken,
                        0
                    )
                    ivSearch.callOnClick()
                    true
                }
                else {
                    false
                }
            }
        }

        findViewById<ImageView?>(R.id.iv_search)?.apply {
            ivSearch = this
            this.setOnClickListener {
                if (etNewsSearch.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入搜索内容")
                }
                else{
                    // An explicit empty categoryId means a search ignores the selected tab.
                    getListRecommendOrMJ(false, etNewsSearch.text.toString(), "")
                }
            }
        }
    }

    /**
     * Holds the query state sent with each list request; lastSortNo and lastId stay empty except
     * between onLoadMore and the end of its response.
     */
    class BeanMingJiaList(
        var categoryId: String = "",
        var lastSortNo: String = "",
        var lastId: String = "",
    )

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getListRecommendOrMJ()
    }

    /**
     * Builds the cursor from the last loaded item. For example, if the last recommend item has
     * sortNo "5" and recommendId "r9", the request sends lastSortNo "5" and lastId "r9", and the
     * list is kept rather than cleared.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mListNews.isNotEmpty()){
            mListNews.last()?.let {
                beanMingJiaList.lastSortNo = it.sortNo.orEmpty()
                // the recommend list pages by recommendId, category and search lists by id
                if (beanMingJiaList.categoryId.isEmpty() && currentSearch.isEmpty()){
                    beanMingJiaList.lastId = it.recommendId.orEmpty()
                }
                else{
                    beanMingJiaList.lastId = it.id.orEmpty()
                }
                if (currentSearch.isEmpty()) getListRecommendOrMJ() else getListRecommendOrMJ(false, currentSearch, "")
            }
        }
        else{
            // With nothing loaded there is no cursor to page from, so the load-more indicator is
            // simply stopped.
            mainSwp?.finishLoadMore()
        }

    }

    /**
     * Runs after both success and error. Clearing the cursor here makes the next non-paging call
     * clear the list and start from the first page.
     */
    private fun responseEnd(){
        beanMingJiaList.lastId = ""
        beanMingJiaList.lastSortNo = ""
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * Fetches the category tabs once. On a non-empty result it inserts an entry with an empty code
     * at index 0 as the default tab.
     */
    private fun getMJCategoryList(){
        lifecycleScope.launch {
            request.getMJRecommendMoreCategoryList(paramMap("v" to "1"))
                .onSuccessSimple {
                    if (it.isNotEmpty()){
                        mListCategory.addAll(it)
                        val entity = KaiZhouNumAndMJRecommendMoreCategoryEntity()
                        entity.code =""
                        entity.value = "推荐"
                        mListCategory.add(0,entity)
                        mAdapterCategory.setList(mListCategory)
                    }
                }.onError(false)
                .onFinal {  }
        }
    }

    /**
     * Requests the recommend list with the current cursor. It appends any returned items and then
     * resets the adapter with the full accumulated list.
     */
    private fun getMJRecommendListMore(){
        lifecycleScope.launch {
            request.getMJRecommend(
                paramMap(
                    "v" to "1",
                    "place" to "ms",
                    "lastSortNo" to beanMingJiaList.lastSortNo,
                    "lastId" to beanMingJiaList.lastId,
                )
            ).onSuccessSimple {
                if (!it.dataList.isNullOrEmpty()){
                    mListNews.addAll(it.dataList)
                }
                // Runs even when dataList is empty, so a fresh load that returns nothing leaves
                // the adapter showing an empty list.
                mAdapterNews.setList(mListNews)
            }
                .onError(false)
                .onFinal { responseEnd() }
        }
    }

    /**
     * Single entry point for loading. notSearch false means searchName is used. The categoryId
     * default is read from beanMingJiaList at call time.
     */
    private fun getListRecommendOrMJ(notSearch:Boolean = true,
                                     searchName:String = "",
                                     categoryId: String = beanMingJiaList.categoryId){
        currentSearch = if (notSearch) "" else searchName
        // lastId is non-empty only during a load-more, so every other call discards the old items
        // before the response is appended.
        if (mListNews.isNotEmpty()&&beanMingJiaList.lastId.isEmpty()){
            mListNews.clear()
        }
        // Chooses the endpoint. With no category and no search the recommend list is used;
        // otherwise the category/search list is requested.
        if (beanMingJiaList.categoryId.isEmpty()&&notSearch){
            getMJRecommendListMore()
        }
        else{
            getMingJiaList(searchName, categoryId)
        }
    }

    /**
     * Same append-and-reset flow as getMJRecommendListMore, but sends searchName and categoryId
     * along with the cursor.
     */
    private fun getMingJiaList(searchName:String = "", categoryId: String){
        lifecycleScope.launch {
            request.getMJMoreList(
                paramMap(
                    "v" to "1",
                    "searchName" to searchName,
                    "categoryId" to categoryId,
                    "lastSortNo" to beanMingJiaList.lastSortNo,
                    "lastId" to beanMingJiaList.lastId,
                )
            ).onSuccessSimple {
                if (!it.dataList.isNullOrEmpty()){
                    mListNews.addAll(it.dataList)
                }
                mAdapterNews.setList(mListNews)
            }
                .onError(false)
                .onFinal { responseEnd() }
        }
    }
}
