/*
 * Runs a paged keyword search for mall goods and keeps a local search history shown in a popup.
 * Typing only updates mKeyword; a search starts from the top bar action, the keyboard search key,
 * pull-to-refresh or a history tap, and load-more continues the same keyword. When the keyboard
 * opens, a mask appears and the history popup is refilled from the local database for
 * SearchType.Mall. Each search saves the keyword, sends the cursor pair mLastId/mLastSortNo, and
 * then moves the cursor to the last returned item. onCreate must build the popup before any search
 * runs, because searchKeyword reads mPWHistory without checking it.
 */
package com.teltavia.mallcomponent.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.adapter.SimpleSearchHistoryAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.extension.addStatusBarHeightMargin
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.popupWindow
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.extension.search
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallGoodsItemProvider
import kotlinx.coroutines.launch

class MallGoodsSearchActivity : BaseActivity() {

    private lateinit var mXHLTopBar: XHLTopBar

    /**
     * Created once in createHistoryWindow and reused; reloadHistoryAndShow only refreshes its
     * contents.
     */
    private lateinit var mPWHistory: PopupWindow

    private lateinit var mVSearchBg: View
    private lateinit var mEtInput: EditText
    internal lateinit var mSrlRefresher: XHLSmartRefreshLayout
    internal lateinit var mRvList: RecyclerView
    private lateinit var mVMask: View

    /**
     * Kept in step with the input by the TextWatcher; while it is empty, searchKeyword stops the
     * loading state and sends no request.
     */
    private var mKeyword = ""
    /**
     * Cursor pair taken from the last item of the previous page; both are reset to "" for a
     * first-page search.
     */
    internal var mLastId = ""
    internal var mLastSortNo = ""

    /**
     * Stays null until the first non-empty first-page result, then is created and attached to
     * mRvList once.
     */
    internal var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_goods_search)

        // initView registers listeners that may open the popup, so createHistoryWindow runs right
        // after it in the same onCreate.
        initView()
        createHistoryWindow()
    }

    override fun onDestroy() {
        // Removes the keyboard listener that initView registered on this window.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back closes an open history popup first and leaves the activity only when no popup is
        // showing.
        if (::mPWHistory.isInitialized) {
            if (mPWHistory.isShowing) {
                mPWHistory.dismiss()
                return
            }
        }
        super.onBackPressed()
    }

    private fun initView() {
        mXHLTopBar = findViewById(R.id.tb_activity_mall_goods_search_top_bar)
        mVSearchBg = findViewById(R.id.v_activity_mall_goods_search_input_bg)
        mEtInput = findViewById(R.id.et_activity_mall_goods_search_input_keyword)
        mSrlRefresher = findViewById(R.id.srl_activity_mall_goods_search_refresher)
        mRvList = findViewById(R.id.rv_activity_mall_goods_search_list)
        mVMask = findViewById(R.id.v_activity_mall_goods_search_menu_mask)

        mVSearchBg.addStatusBarHeightMargin()
        mXHLTopBar.operationClickCallback = {
            searchKeywordFirstTime()
        }
        mSrlRefresher.setOnRefreshListener { searchKeywordFirstTime() }
        // Load-more keeps the cursor, so the request continues after the last loaded item.
        mSrlRefresher.setOnLoadMoreListener { searchKeyword(isLoadMore = true) }
        mEtInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeywordFirstTime()
            }
            // Returns true for every IME action, so non-search actions are consumed too.
            true
        }
        mEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mKeyword = s.orEmpty()
            }

        })
        // Tapping the mask closes the popup and hides the keyboard; the keyboard listener then
        // hides the mask.
        mVMask.setOnClickListener {
            if (::mPWHistory.isInitialized) {
                mPWHistory.dismiss()
            }
            KeyboardUtils.hideSoftInput(this)
        }

        KeyboardUtils.registerSoftInputChangedListener(this) {
            // A positive keyboard height means the keyboard is open, which shows the mask and
            // history.
            if (it > 0) {
                mVMask.show()
                reloadHistoryAndShow()
            } else {
                mVMask.disappear()
            }
        }
    }

    private fun createHistoryWindow() {
        mPWHistory = popupWindow(com.teltavia.basecomponent.R.layout.layout_simple_search_history, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun reloadHistoryAndShow() {
        val historyList = XHLDb.search().getListBySearchType(SearchType.Mall)
        // With no saved history the popup is neither filled nor shown.
        if (historyList.isNotEmpty()) {
            val searchHistoryItemViews = ArrayList<SimpleSearchHistoryAdapter.ItemViewModel>()
            for (historyEntity in historyList) {
                val viewModel = SimpleSearchHistoryAdapter.ItemViewModel()
                viewModel.keyword = historyEntity.keyword
                searchHistoryItemViews.add(viewModel)
            }

            mPWHistory.contentView.apply {
                val rvHistory = findViewById<RecyclerView>(com.teltavia.basecomponent.R.id.rv_layout_simple_search_history)
                if (rvHistory != null) {
                    // An existing adapter only gets new data, so its click callbacks are set once,
                    // on first creation.
                    if (rvHistory.adapter is SimpleSearchHistoryAdapter) {
                        (rvHistory.adapter as SimpleSearchHistoryAdapter).setNewInstance(searchHistoryItemViews)
                    } else {
                        val adapter = SimpleSearchHistoryAdapter(searchHistoryItemViews)
                        rvHistory.adapter = adapter
                        // Tapping a history item sets mKeyword, writes it into the input (the
                        // watcher sets it again) and runs a first-page search.
                        adapter.onItemClicked = { itemViewModel ->
                            mKeyword = itemViewModel.keyword
                            mEtInput.setText(itemViewModel.keyword)
                            searchKeywordFirstTime()
                        }
                        // Deletes the keyword from the database and removes only that row from the
                        // list.
                        adapter.onDeleteClicked = { itemViewModel ->
                            XHLDb.search().removeBySearchType(itemViewModel.keyword, SearchType.Mall)
                            adapter.remove(itemViewModel)
                        }
                    }
                }

                // The clear-history click handler is set again on every reload; it wipes all Mall
                // history and closes the popup.
                onClick(com.teltavia.basecomponent.R.id.rv_layout_simple_search_history_clear_history) {
                    XHLDb.search().clearBySearchType(SearchType.Mall)
                    mPWHistory.dismiss()
                }
            }

            // Keeps the popup from being shown twice while the keyboard height changes.
            if (!mPWHistory.isShowing) {
                PopupWindowCompat.showAsDropDown(mPWHistory, mXHLTopBar, 0, 0, Gravity.CENTER)
            }
        }
    }

    private fun searchKeywordFirstTime() {
        searchKeyword(true)
    }

    /**
     * firstPage resets the cursor and replaces the list; isLoadMore appends to it and keeps the
     * list when the page is empty.
     */
    private fun searchKeyword(firstPage: Boolean = false, isLoadMore: Boolean = false) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }

        if (mKeyword.isEmpty()) {
            mSrlRefresher.finishLoadState(firstPage)
            return
        }

        // The popup is expected to exist here because onCreate created it.
        if (mPWHistory.isShowing) {
            mPWHistory.dismiss()
        }

        if (firstPage) {
            mLastSortNo = ""
            mLastId = ""
        }

        // The keyword goes into history before the request, so failed or empty searches are
        // recorded too.
        XHLDb.search().putKeyword(mKeyword, SearchType.Mall)

        // The request runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java).searchGoods(
                paramMap(
                    "searchName" to mKeyword,
                    "lastId" to mLastId,
                    "lastSortNo" to mLastSortNo,
                    "v" to 1
                )
            ).onSuccess { response ->
                response.data?.dataList.let { searchResult ->
                    if (searchResult.isNullOrEmpty()) {
                        // The no-result toast appears only for a first page, not for an empty
                        // load-more.
                        if (firstPage) {
                            toast(R.string.mall_goods_search_no_result)
                        }
                        // An empty refresh clears the shown list, while an empty load-more keeps
                        // what is already loaded.
                        if (mAdapter != null && !isLoadMore){
                            mAdapter?.setNewInstance(null)
                        }
                    } else {
                        if (firstPage) {
                            if (mAdapter == null) {
                                mAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                                mAdapter!!.addItemProvider(
                                    MallGoodsItemProvider(
                                        MallGoodsItemProvider.LayoutType.Grid
                                    )
                                )
                                mAdapter!!.setNewInstance(arrayListOf<XHLMultiRcItemEntity>().apply {
                                    addAll(searchResult)
                                })
                                mRvList.adapter = mAdapter
                            } else {
                                mAdapter!!.setNewInstance(arrayListOf<XHLMultiRcItemEntity>().apply {
                                    addAll(searchResult)
                                })
                            }
                        } else {
                            // Appending relies on mAdapter already having been created by an
                            // earlier first-page result.
                            mAdapter!!.addData(searchResult)
                        }
                        // If a page ends with goodsId "g20" and sortNo "7", the next load-more
                        // sends lastId=g20 and lastSortNo=7.
                        val lastElement = searchResult.last()
                        mLastId = lastElement.goodsId.orEmpty()
                        mLastSortNo = lastElement.sortNo.orEmpty()
                    }
                    // Passes whether this page was empty, along with firstPage, so the refresher
                    // can end its refresh or load-more state.
                    mSrlRefresher.finishLoadState(firstPage, searchResult.isNullOrEmpty())
                }
            }.onError {
                // On error the cursor is left unchanged, so retrying load-more asks for the same
                // page again.
                mSrlRefresher.finishLoadState(firstPage)
            }.onFinal()
        }
    }

}
