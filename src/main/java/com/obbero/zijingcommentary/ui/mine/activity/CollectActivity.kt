/*
 * Shows the signed-in user's favorites in a list with pull-to-refresh and load-more paging, and
 * removes selected items in one batch request. A refresh resets pageNo and lastId and calls
 * getList. The response then replaces or extends the adapter data and moves both cursors forward.
 * The edit icon puts the adapter into edit mode. A second tap gathers the ids of checked items
 * into sourceIds and sends the batch cancel. On success that leaves edit mode and starts a new
 * refresh. Both requests first refill the shared ResCode.res list.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.LoadingDialog
import com.obbero.zijingcommentary.ui.mine.listener.CollectListener
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.http.ZjUgcApi
import com.obbero.zijingcommentary.service.NewsServiceImplLocal
import com.obbero.zijingcommentary.ui.mine.adapter.CollectAdapter
import com.obbero.zijingcommentary.util.LoginHelper
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * 收藏列表
 *
 */
class CollectActivity : BaseAppActivity(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * The screen opens only when LoginHelper runs the isLogin block, so nothing starts unless
         * that helper calls back.
         */
        fun launch(context: Context) {
            LoginHelper.get().isLogin {
                context.startActivity(Intent(context, CollectActivity::class.java))
            }
        }
    }

    /**
     * This is true from the first edit-icon tap until resetStatus runs. It decides whether the
     * next tap enters edit mode or sends the delete.
     */
    private var isEdit = false

    override fun getLayoutId(): Int = R.layout.activity_mine_collect

    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }
    private val ivBack by lazy { findViewById<View>(R.id.iv_back) }
    private val tvCancel by lazy { findViewById<View>(R.id.tv_cancel) }
    private val ivEdit by lazy { findViewById<ImageView>(R.id.iv_edit) }

    /**
     * The adapter decides whether a row tap opens the news page or toggles its selection. This
     * activity only handles each callback by position.
     */
    private val mAdapter: CollectAdapter by lazy {
        CollectAdapter(listener = object : CollectListener {
            override fun clickCollectItem(position: Int) {
                val info = mAdapter.data[position]
                val newsData = info.newsData
                // Turns newsData into a NewsEntity by writing it to JSON and parsing it back,
                // because NewsJumpUtils takes that type.
                NewsJumpUtils.jumpToTargePage(newsData?.toJson().toObject(NewsEntity::class.java))
            }

            override fun checkCollectItem(position: Int) {
                val info = mAdapter.data[position]
                // Only the flag is flipped and this row redrawn. The flags are read later, when
                // favoriteCancelBatch builds sourceIds.
                info.isChecked = !info.isChecked
                mAdapter.notifyItemChanged(position)
            }

        }).apply {
            // Load-more comes from the adapter's module, while initWidget turns off load-more on
            // the refresh layout. mainSwp is used only for pull-to-refresh.
            loadMoreModule.setOnLoadMoreListener(this@CollectActivity)
        }
    }

    private val loadingDialog by lazy { LoadingDialog.create(this) }
    /**
     * pageNo and lastId together form the paging cursor. Refresh sets them back to 1 and -1. After
     * a non-empty page, pageNo goes up by one and lastId becomes the last item's id. For example,
     * a page ending with id "57" sends lastId 57 on the next request.
     */
    private var pageNo = 1
    private var lastId = -1
    private var pageSize = 10
    /**
     * The same list is reused for every batch delete and is cleared before each one is built.
     */
    private var sourceIds: MutableList<String> = ArrayList<String>()

    override fun initWidget() {
        super.initWidget()
        mainSwp.setEnableLoadMore(false)
        mainSwp.setOnRefreshListener(this)

        mainRc.adapter = mAdapter

        ivBack.setOnClickListener { finish() }
        ivEdit.setOnClickListener {
            if (isEdit) {
                favoriteCancelBatch()
                return@setOnClickListener
            } else {
                ivBack.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
                ivEdit.setImageResource(R.mipmap.ic_mine_delete)
                changeCheck()
            }
            // Flips only on entering edit mode. The next tap sends the delete, and edit mode ends
            // when the delete succeeds.
            isEdit = !isEdit
        }

        tvCancel.setOnClickListener {
            resetStatus()
            // resetStatus changes only the flags and header views. The full notify redraws every
            // row without the edit state.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun resetStatus() {
        isEdit = false
        mAdapter.isEdit = false
        ivBack.visibility = View.VISIBLE
        tvCancel.visibility = View.GONE
        ivEdit.setImageResource(R.mipmap.ic_mine_collect_edit)
    }

    private fun changeCheck() {
        mAdapter.isEdit = true
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        // After a 200 ms delay the layout calls onRefresh, which loads the first page.
        mainSwp.autoRefresh(200)
    }

    private fun getList(isRefresh: Boolean = true) {
        resetResCode()
        lifecycleScope.launch {
            getXHLNetWithBaseUrl(HttpConfig.zwyBaseUrl)
                .create(ZjUgcApi::class.java)
                .favoriteList(
                    paramMap(
                        "appId" to "44",
                        "lastId" to lastId,
                        "pageNo" to pageNo,
                        "pageSize" to pageSize,
                        "source" to 3,
                        "sourceType" to 40,
                        "token" to UserUtilLoacal.mUserInfo.token,
                        "sessionId" to UserUtilLoacal.mUserInfo.sessionId,
                        "userId" to UserUtilLoacal.mUserInfo.userId.alternative("-1"),
                    )
                )
                .onSuccess(Configs.codeList) {
                    // onSuccess is given Configs.codeList. Inside it, only code 0 is treated as
                    // data, and any other code ends load-more.
                    if (it.code == 0) {
                        it.data?.let { newsList ->
                            if (isRefresh) {//刷新
                                mAdapter.setNewInstance(newsList.toMutableList())
                            } else {
                                mAdapter.addData(newsList.toMutableList())
                            }
                            // An empty page ends paging through loadMoreEnd(false) and leaves
                            // pageNo and lastId as they were.
                            if (newsList.isEmpty()) {
                                mAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                mAdapter.loadMoreModule.loadMoreComplete()
                                pageNo++
                                lastId = newsList.last().id.alternative("-1").toInt()
                            }
                        } ?: let {
                            if (mAdapter.data.isEmpty()) {
                                mAdapter.setNewInstance(null)
                            }
                            mAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
                .onError {
                    // A failed request completes the footer instead of ending it, so the user can
                    // trigger load-more again.
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                .onFinal {
                    // This runs after both success and error, so the refresh and load-more
                    // indicators always stop.
                    responseEnd()
                }
        }
    }

    private fun responseEnd() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    private fun favoriteCancelBatch() {
        loadingDialog.show()
        resetResCode()
        sourceIds.clear()
        // Only checked items whose newsData id passes ifNotEmpty are sent. Unchecked rows and rows
        // without newsData add nothing.
        for (info in mAdapter.data) {
            if (info.isChecked) {
                info.newsData?.id.ifNotEmpty {
                    sourceIds.add(it)
                }
            }
        }

        lifecycleScope.launch {
            NewsServiceImplLocal.favoriteCancelBatch(
                paramMap(
                    "appId" to "44".toInt(),
                    "sourceIds" to sourceIds,
                    "sourceType" to 40,
                    "token" to UserUtilLoacal.mUserInfo.token
                )
            )
                .onSuccess(ResCode.res) {
                    // On success the screen leaves edit mode and auto-refreshes. The refresh
                    // clears the adapter and reloads from page 1, so removed items drop out of the
                    // list.
                    it.checkReqSuccess {
                        toast(R.string.collect_success)
                        resetStatus()
                        mainSwp.autoRefresh()
                    }
                }
                .onError()
                .onFinal {
                    loadingDialog.dismiss()
                }
        }
    }

    /**
     * The success codes live in the shared ResCode.res list, which favoriteCancelBatch passes to
     * onSuccess. Each request refills it with exactly 0 and 200, so codes added elsewhere do not
     * carry over.
     */
    private fun resetResCode(vararg code: Int) {
        ResCode.res.clear()
        ResCode.res.add(0)
        ResCode.res.add(200)
    }

    override fun onLoadMore() {
        getList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The current rows are cleared before the first page arrives, and pageNo and lastId go
        // back to their starting values.
        if (mAdapter.data.size > 0) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
        pageNo = 1
        lastId = -1
        getList()
    }

}
