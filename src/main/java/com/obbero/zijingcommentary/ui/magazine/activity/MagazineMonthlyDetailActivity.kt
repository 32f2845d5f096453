/*
 * Shows one magazine monthly issue as a paged list of articles that can be pulled to refresh and
 * loads more pages at the end of the list. `launch` passes the issue id, display name and column
 * id as intent extras. `init` reads these extras and `initWidget` wires the views. `initData` then
 * starts a refresh that runs `getDataList`. Load-more calls from the adapter page onward from the
 * last item's id. Each successful response refreshes the header, the share target and the
 * original-source button, then replaces or appends rows and decides whether another page may be
 * requested.
 */
package com.obbero.zijingcommentary.ui.magazine.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.MagazineApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.obbero.zijingcommentary.share.PosterShareUtils
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineMonthlyDetailAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.launch

/**
 * The activity serves both as the pull-to-refresh listener and as the adapter's load-more
 * listener, so both gestures end up in `getDataList`.
 */
class MagazineMonthlyDetailActivity : BaseAppActivity(), OnRefreshListener, OnLoadMoreListener {

    private val layoutId: Int = R.layout.activity_magazine_monthly_detail
    private val request by lazy {
        bauhiniaNet.create(MagazineApi::class.java)
    }

    private val topBar by lazy {
        findViewById<XHLTopBar>(R.id.topBar)
    }
    private val topBg by lazy {
        findViewById<ImageView>(R.id.magazineMonthlyDetailTopBg)
    }

    private val time by lazy {
        findViewById<TextView>(R.id.magazine_detail_time)
    }

    private val overturnLayout by lazy {
        findViewById<ConstraintLayout>(R.id.overturnLayout)
    }

    private val tvOverturn by lazy {
        findViewById<TextView>(R.id.magazine_detail_overturn)
    }

    private val mainSwp by lazy {
        findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)
    }
    private val mainRc by lazy {
        findViewById<XHLRecycleview>(R.id.mainRc)
    }
    /**
     * The clicked row becomes a `NewsEntity` by a JSON round trip, so only fields whose JSON names
     * match `NewsEntity`'s carry over to the jump target.
     */
    private val itemAdapter by lazy {
        MagazineMonthlyDetailAdapter(onItemClick = {
            val bean = it.toJson().toObject(NewsEntity::class.java)
            NewsJumpUtils.jumpToTargePage(bean)
        }).apply {
            // Reaching the list end calls `onLoadMore` on this activity, which requests the next
            // page.
            loadMoreModule.setOnLoadMoreListener(this@MagazineMonthlyDetailActivity)
        }
    }
    /**
     * While this is null, `getDataList` sends no request at all.
     */
    private var newsId: String? = null
    private var monthlyName: String = ""
    /**
     * This is set only by a successful response, and the share button stays hidden until then.
     */
    private var mNewsEntity: NewsEntity? = null
    companion object {
    /**
     * A null `monthlyName` is turned into an empty string by `init`, and `columnsId` chooses the
     * first header image.
     */
    fun launch(context: Context, newsId: String, monthlyName: String? = "", columnsId: String) {
        val intent = Intent(context, MagazineMonthlyDetailActivity::class.java)
        intent.putExtra("id", newsId)
        intent.putExtra("monthlyName", monthlyName)
        intent.putExtra("columnsId", columnsId)
        context.startActivity(intent)
    }
}
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun init() {
        // If the "id" extra is absent or null, `onBackPressed` is called, but `init` still goes on
        // to read `monthlyName`.
        intent.takeIf { it.hasExtra("id") }
            ?.getStringExtra("id")
            ?.let {
                newsId = it
            } ?: onBackPressed()
        monthlyName = intent.getStringExtra("monthlyName") ?: ""
    }

    override fun initWidget() {
        // The layout's own load-more is turned off, so paging runs only through the adapter's
        // load-more module.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = itemAdapter
        topBar?.run {
            operationButtonVisible = false
            // The share button starts hidden and is shown only once a response has built
            // `mNewsEntity`.
            operationClickCallback = {
                onTopBarShareClick()
            }
        }
        // This header comes from the intent, and the response's `selfMainColumnId` replaces it
        // later.
        setTopBgImage(intent.getStringExtra("columnsId"))
        setMonthlyTime()
    }

    private fun setTopBgImage(columnsId: String? = "") {
        // Null or unlisted column ids fall back to the same image as "101247".
        topBg?.load(when (columnsId) {
            "101247" -> R.mipmap.ic_magazine_bg_luntan
            "91871" -> R.mipmap.ic_magazine_bg_zazhi
            "101255" -> R.mipmap.ic_magazine_bg_zhishi
            "101254" -> R.mipmap.ic_magazine_bg_yangsheng
            else -> R.mipmap.ic_magazine_bg_luntan
        })
    }

    private fun setMonthlyTime() {
        time?.text = monthlyName
    }

    override fun initData() {
        // Starts a refresh after a 200 ms delay, and the refresh layout then calls `onRefresh` to
        // load the first page.
        mainSwp?.autoRefresh(200)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    private fun getDataList(isRefresh: Boolean = true) {
        newsId?.let { id ->
            lifecycleScope.launch {
                // A refresh sends an empty cursor; load-more sends the last shown item's id, or an
                // empty string if that id is null.
                request.getMagazineDetailList(id, if (isRefresh) ""
                else itemAdapter.data.last().id ?: "").onSuccess(Configs.codeList) {
                    it.data?.let { magazineDetail ->
                        monthlyName = magazineDetail.title
                        setMonthlyTime()
                        setTopBgImage(magazineDetail.selfMainColumnId)
                        magazineDetail.openData
                        mNewsEntity = NewsEntity.of {
                            url = magazineDetail.openData.appUrl
                            title = magazineDetail.title
                            synopsis = magazineDetail.title
                            images = magazineDetail.listImgUrl
                            topBar?.operationButtonVisible = true
                        }
                        // The source button shows only for a non-empty `sourceUrl`, and its click
                        // opens that URL in a web page with the share button and bottom bar
                        // hidden.
                        overturnLayout?.isVisible = !TextUtils.isEmpty(magazineDetail.sourceUrl)
                        tvOverturn?.setOnClickListener {
                            this@MagazineMonthlyDetailActivity.startWebActivity(
                                NewsEntity.of {
                                    url = magazineDetail.sourceUrl
                                    title = magazineDetail.title
                                },
                                WebViewIntentParam.of {
                                    hideTopShareButton = true
                                    hideBottomBar = true
                                    titleTop = magazineDetail.title
                                })
                        }
                        // A refresh replaces the whole list, and an empty result clears it by
                        // passing null; load-more appends instead.
                        if (isRefresh) {
                            magazineDetail.infoedClassifyNews.let {
                                if (it.isEmpty()) {
                                    itemAdapter.setNewInstance(null)
                                    return@let
                                }
                                itemAdapter.setNewInstance(it)
                            }
                        } else {
                            itemAdapter.addData(magazineDetail.infoedClassifyNews.orEmpty())
                        }
                        // Fewer than 6 items marks the last page, e.g. 4 items call
                        // `loadMoreEnd(false)`, while 6 or more call `loadMoreComplete` so
                        // scrolling can fetch again; null data also ends paging.
                        if (magazineDetail.infoedClassifyNews.isEmpty())
                            itemAdapter.loadMoreModule.loadMoreEnd(false)
                        else if (magazineDetail.infoedClassifyNews.size < 6) {
                            itemAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            itemAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } ?: itemAdapter.loadMoreModule.loadMoreEnd(false)
                }.onError {
                    // On error, `loadMoreComplete` leaves load-more active, so a later scroll can
                    // retry.
                    itemAdapter.loadMoreModule.loadMoreComplete()
                }.onFinal {
                    responseEnd()
                }
            }
        }
    }

    /**
     * Stops both the refresh and load-more indicators of the refresh layout, whichever one started
     * the request.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * Does nothing until a response has set `mNewsEntity`.
     */
    private fun onTopBarShareClick() {
        mNewsEntity?.let {
            PosterShareUtils().shareNormalNews(it)
        }
    }
}
