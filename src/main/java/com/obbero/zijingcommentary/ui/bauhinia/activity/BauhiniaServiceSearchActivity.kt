/*
 * Search screen for the Bauhinia service list. It reads a keyword from the search field, requests
 * one page of results and shows them in a list whose adapter runs the paging. A new search starts
 * from the confirm button or the keyboard's search action, and always starts again at page 1. The
 * adapter's load-more callback asks for the next page with the keyword saved at the last search.
 * currentIndex and currentKeyWord hold that paging state between calls, and a loading dialog
 * covers each request until it finishes.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

import kotlinx.coroutines.launch

class BauhiniaServiceSearchActivity : BaseAppActivity(), OnLoadMoreListener {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BauhiniaServiceSearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bauhinia_service_search

    private val etSearchContent by lazy { findViewById<EditText>(R.id.bauhinia_service_search_content) }
    private val ivClean by lazy { findViewById<ImageView>(R.id.bauhinia_service_search_clean) }
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<XHLRecycleview>(R.id.mainRc) }

    /**
     * The activity becomes the adapter's load-more listener when the adapter is first created,
     * which happens when initWidget assigns it to the RecyclerView.
     */
    private val moreAdapter by lazy { BauhiniaServiceMoreAdapter().apply { loadMoreModule.setOnLoadMoreListener(this@BauhiniaServiceSearchActivity) } }

    /**
     * Page number, starting at 1. Each new search sets it back to 1 and each load-more adds one.
     */
    private var currentIndex = 1

    /**
     * Keyword of the last search. Load-more reuses it, so text typed into the field without
     * searching does not change the paging.
     */
    private var currentKeyWord = ""

    override fun initWidget() {
        // Pull gestures on the refresh layout are turned off, so paging comes only from the
        // adapter's load-more module.
        mainSwp.setEnableLoadMore(false)
        mainSwp.setEnableRefresh(false)
        mainRc.adapter = moreAdapter

        findViewById<ImageView>(R.id.bauhinia_service_search_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.bauhinia_service_search_confirm).setOnClickListener {
            getDataList()
        }

        findViewById<ImageView>(R.id.bauhinia_service_search_clean).setOnClickListener {
            etSearchContent.text.clear()
        }

        etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The clear icon is visible only while the field has text.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    ivClean.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }

        })

        // Only the keyboard's search action is handled here. Returning false for any other action
        // leaves it to the default handling.
        etSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etSearchContent.clearFocus()
                KeyboardUtils.hideSoftInput(etSearchContent)
                getDataList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    private fun getDataList(isRefresh: Boolean = true) {
        // Example: after a search and two load-mores the index is 3, and the next search resets it
        // to 1.
        currentIndex = if (!isRefresh) currentIndex + 1 else 1

        if (isRefresh) currentKeyWord = etSearchContent.text.toString().trim()
        // The keyword is copied to a local so the request uses the value it had when it was
        // launched.
        val keyWord = currentKeyWord

        lifecycleScope.launch {
            LoadingDialog.get().showDialog()
            bauhiniaRequest.getBauhiniaServiceList(
                keyword = keyWord,
                page = currentIndex
            ).onSuccess(Configs.codeList) {
                if (it.code == 200) {
                    it.data?.let { list ->
                        if (isRefresh) {
                            // When a new search returns an empty page, the adapter is given null
                            // and the old results are cleared.
                            if (list.isEmpty()) moreAdapter.setNewInstance(null)
                            else moreAdapter.setNewInstance(list.toMutableList())
                        } else {
                            moreAdapter.addData(list)
                        }

                        // An empty page marks the end of paging. A non-empty one lets the adapter
                        // ask for another page.
                        if (list.isEmpty()) moreAdapter.loadMoreModule.loadMoreEnd(false)
                        else moreAdapter.loadMoreModule.loadMoreComplete()
                    } ?: kotlin.run {
                        moreAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    // For a non-200 code, the server message is toasted (or an empty string if it
                    // is missing) and load-more stops.
                    toast(it.message.alternative(""))
                    moreAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }.onError(true) {
                moreAdapter.loadMoreModule.loadMoreEnd(false)
            }.onFinal {
                LoadingDialog.get().disMiss()
                // responseEnd dismisses the dialog again and ends any refresh or load-more state
                // on the layout.
                responseEnd()
            }
        }
    }

    private fun responseEnd() {
        LoadingDialog.get().disMiss()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

}
