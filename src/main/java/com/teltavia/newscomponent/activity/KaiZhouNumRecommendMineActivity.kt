/*
 * Shows the user's own recommendation list with pull-to-refresh and paged load-more, backed by
 * NewsRequest.getKaiZhouNumRecommendMine. A refresh clears listRecommend and requests with an
 * empty lastId. A load-more passes the id of the last loaded item as lastId, and the returned page
 * is appended and handed to the adapter. Every request, whether it succeeds or fails, ends in
 * responseEnd, which stops both the refresh and the load-more indicators. onResume and the
 * adapter's focus callback both lead to a full refresh.
 */
package com.teltavia.newscomponent.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.KaiZhouNumRecommendAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class KaiZhouNumRecommendMineActivity() : BaseActivity(),
    OnRefreshListener,
    OnLoadMoreListener {

    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }

    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }

    private var mAdapter = KaiZhouNumRecommendAdapter(R.layout.rc_item_kaizhou_num_recommend_mine)

    /**
     * Accumulates every loaded page in order. Its last element is the cursor for the next page,
     * and refreshRecommend empties it.
     */
    var listRecommend = mutableListOf<KaiZhouNumAndMJRecommendEntity>()


    private val request: NewsRequest by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kaizhou_num_recommend_mine)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes after a 200 ms delay on every resume, so returning from the "more" screen
        // reloads the list.
        mainSwp?.autoRefresh(200)
    }

    private fun initView() {
        mainSwp.setOnRefreshListener(this)
        mainSwp.setOnLoadMoreListener(this)
        findViewById<View>(R.id.tv_more)?.onClick {
            startActivity(Intent(this, KaiZhouNumRecommendMoreActivity::class.java))
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        this.mainRc.apply {
            // When the adapter reports a focus change, the whole list is reloaded from the first
            // page instead of patching one item.
            mAdapter.setFocusOrNotCallback(object : KaiZhouNumRecommendAdapter.FocusOrNotCallback {
                override fun callback() {
                    refreshRecommend()
                }
            })
            adapter = mAdapter
        }

    }

    /**
     * An empty lastId requests the first page. Any other value is the id of the last item already
     * shown, and the result is appended.
     */
    private fun getKaizhouNumRecommendMine(
        lastId: String = ""
    ) {
        lifecycleScope.launch {
            request.getKaiZhouNumRecommendMine(
                paramMap(
                    "lastId" to lastId
                )
            ).onSuccessSimple { list ->
                if (list.isNotEmpty()) {
                    listRecommend.addAll(list)
                    mAdapter.setList(listRecommend)
                } else {
                    // An empty first page adds nothing to the list, but the adapter is still told
                    // to redraw so a refresh that returns no items is shown.
                    if (lastId.isEmpty())
                        mAdapter.notifyDataSetChanged()
                }

            }.onError(false).onFinal {
                responseEnd()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRecommend()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        var requested = false
        // A request is sent only when the list is non-empty and the last item's id reaches the
        // ifNotEmpty block. For example, if the last loaded id is "105", the next page is
        // requested with lastId "105". In every other case the load-more indicator is finished
        // here, because no responseEnd call would follow.
        if (listRecommend.isNotEmpty()) {
            listRecommend.last()?.id.ifNotEmpty {
                requested = true
                getKaizhouNumRecommendMine(it)
            }
        }
        if (!requested) refreshLayout.finishLoadMore()

    }

    /**
     * Clearing first means the next response replaces the whole list instead of being appended to
     * stale items.
     */
    private fun refreshRecommend() {
        listRecommend.clear()
        getKaizhouNumRecommendMine()
    }

    /**
     * Both indicators are finished because the same request path serves refresh and load-more.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

}
