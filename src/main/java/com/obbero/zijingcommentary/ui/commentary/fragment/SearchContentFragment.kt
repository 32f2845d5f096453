/*
 * Shows one tab of search results as a paged list with pull-to-refresh turned off. The type and
 * query text come in through the fragment arguments, getQueryInfo hands them to the presenter as
 * request parameters, and results arrive in getCommentary to fill the adapter. A bus event with
 * code 1001 swaps in new query text and reloads from the first page, and tapping a row or its
 * image opens the news detail screen.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListFragment
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.SearchContract
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity
import com.obbero.zijingcommentary.ui.commentary.adapter.SearchContentAdapter
import com.obbero.zijingcommentary.ui.commentary.model.SearchModel
import com.obbero.zijingcommentary.ui.commentary.presenter.SearchPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchContentFragment : BaseListFragment<SearchPresenter, SearchModel, SearchContentAdapter>(), SearchContract.SearchResultView {

    private var contentType: Int = 1
    private var searchContent = ""

    companion object {
        /**
         * Stores type and query under the "type" and "searchContent" keys that getBundleExtras
         * reads back, so the two must stay in step.
         */
        fun newInstance(type: Int, searchContent: String): Fragment {
            val fragment = SearchContentFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("searchContent", searchContent)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initAdapter() {
        setRefreshEnabled(false)
        adapter = SearchContentAdapter(null)
        setLoadMoreListener()
    }

    override fun initData(savedInstanceState: Bundle?) {}


    override fun getBundleExtras(bundle: Bundle) {
        contentType = bundle.getInt("type")
        // A missing query falls back to an empty string, so searchContent is never null.
        searchContent = bundle.getString("searchContent") ?: ""
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val bundle = Bundle()
            bundle.putString("news_id", item.id.toString())
            // Maps the search type to the detail screen's type: contentType 1 sends 0, and any
            // other value sends 1.
            bundle.putInt("type", if (contentType == 1) 0 else 1)
            launchActivity(NewsDetailActivity::class.java, bundle)
        }
        adapter.itemClickListener = object : SearchContentAdapter.ItemClickListener {
            override fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Image taps reuse the row click handler with the same position, so both open the
                // same detail screen.
                this@SearchContentFragment.adapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
            }
        }
    }

    override fun getCommentary(data: List<CommentaryContent>) {
        setListData(data)
    }

    override fun getQueryInfo(): MutableMap<String, Any> {
        return mutableMapOf("type" to contentType, "title" to searchContent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventComing(event: BaseEvent<Any>) {
        when (event.code) {
            1001 -> {
                // Event 1001 must carry the new query as a String; it replaces the title that
                // getQueryInfo sends, and then the first page is requested again.
                searchContent = event.t as String
                requestFirstPage(false)
            }
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_refresh
    }

}
