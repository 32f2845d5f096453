/*
 * Shows the signed-in user's browsing history as a paged list with pull-to-refresh and load-more,
 * and lets the user tick entries and delete them. The edit icon works in two steps: the first tap
 * turns on the adapter's edit flag so checkboxes show, and the second collects the checked ids and
 * sends the delete. Only getList advances the paging cursor pageNo and lastId, and refreshData
 * resets it. Before each request, resetResCode rewrites the ResCode.res list, which lives outside
 * this activity and is passed to onSuccess.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.mine.listener.CollectListener
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.http.ZjUgcApi
import com.obbero.zijingcommentary.service.NewsServiceImplLocal
import com.obbero.zijingcommentary.ui.mine.adapter.CollectAdapter
import com.obbero.zijingcommentary.util.LoginHelper
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

class HistoryRecordActivity : BaseAppActivity() {

    companion object {
        fun launch(context: Context) {
            // The activity is started only inside the isLogin callback, so opening it depends on
            // LoginHelper reporting a logged-in user.
            LoginHelper.get().isLogin {
                val intent = Intent(context, HistoryRecordActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_history_record
    /**
     * Tracks mAdapter.isEdit. It is true from the first edit tap until a successful delete or a
     * cancel.
     */
    private var isEdit = false

    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }
    private val ivBack by lazy { findViewById<View>(R.id.iv_back) }
    private val tvCancel by lazy {
        findViewById<View>(R.id.tv_cancel)
    }
    private val ivEdit by lazy { findViewById<ImageView>(R.id.iv_edit) }

    /**
     * Both callbacks index mAdapter.data by the position the adapter passes. They refer to the
     * lazy adapter from inside its own initializer, which works because they run only after
     * construction has finished.
     */
    private val mAdapter: CollectAdapter by lazy {
        CollectAdapter(listener = object : CollectListener {
            override fun checkCollectItem(position: Int) {
                val info = mAdapter.data[position]
                // The checked flag is stored on the item itself. delete() later reads these flags,
                // and a refresh replaces the items, which clears the ticks.
                info.isChecked = !info.isChecked
                mAdapter.notifyItemChanged(position)
            }

            override fun clickCollectItem(position: Int) {
                val info = mAdapter.data[position]
                // Round-trips newsData through JSON to get the NewsEntity that NewsJumpUtils
                // takes.
                val data = info.newsData?.toJson().toObject(NewsEntity::class.java)
                NewsJumpUtils.jumpToTargePage(data)
            }
        })
    }
    /**
     * pageNo and lastId together form the cursor for the next page. lastId holds the id of the
     * last row received so far.
     */
    var pageNo = 1
    var lastId = ""
    private var pageSize = 10
    /**
     * A reused buffer of news ids for the delete request, cleared at the start of each delete.
     */
    private var sourceIds = mutableListOf<String>()

    override fun initWidget() {
        super.initWidget()
        mainSwp.setOnRefreshListener { refreshData() }
        mainSwp.setOnLoadMoreListener { loadMoreData() }
        ivBack.setOnClickListener { finish() }
        mainRc.adapter = mAdapter

        ivEdit.setOnClickListener {
            if (isEdit) {
                delete()
                return@setOnClickListener
            } else {
                ivBack.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
                ivEdit.setImageResource(R.mipmap.ic_mine_delete)
                changeCheck()
            }
            // The flag flips only on entering edit mode. The next tap sends the delete, and the
            // flag drops when the delete succeeds.
            isEdit = !isEdit

        }

        // Cancel leaves edit mode without clearing the checked flags, so items ticked earlier are
        // still ticked when edit mode is entered again.
        tvCancel.setOnClickListener {
            resetStatus()
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Restores the normal toolbar and turns off the adapter's edit flag. Callers must redraw the
     * list themselves, as cancel does with notifyDataSetChanged, or reload it, as a successful
     * delete does.
     */
    fun resetStatus(){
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

    private fun refreshData() {
        // For example, after two loaded pages pageNo is 3 and lastId is the id of the 20th row. A
        // refresh sets them back to 1 and "" so the list starts from the top.
        pageNo = 1
        lastId = ""
        getList()
    }

    private fun loadMoreData() {
        getList(true)
    }

    override fun initData() {
        super.initData()
        mainSwp.autoRefresh()
    }

    private fun getList(loadMore: Boolean = false) {
        // Sets the accepted result codes before onSuccess(ResCode.res) checks the reply.
        resetResCode()
        lifecycleScope.launch {
            getXHLNetWithBaseUrl(HttpConfig.zwyBaseUrl)
                .create(ZjUgcApi::class.java)
                .userSurfHistory(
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
                    ).toMutableMap()
                )
                .onSuccess(ResCode.res) {
                    // A page advances only when it returns rows. An empty result leaves pageNo and
                    // lastId unchanged, so the next load-more asks for the same page again, and a
                    // refresh with no rows clears the list.
                    it.checkReqSuccess {
                        //处理数据
                        if ((it.data?.size ?: 0) > 0) {
                            pageNo += 1
                            // The last row's id becomes the cursor sent as lastId with the next
                            // load-more request.
                            lastId = it.data!!.last().let {
                                it.id.alternative("")
                            }
                            if (loadMore){
                                mAdapter.addData(it.data!!.toMutableList())
                            }else{
                                mAdapter.setNewInstance(it.data!!.toMutableList())
                            }
                            mAdapter.notifyDataSetChanged()
                        } else if (!loadMore) {
                            mAdapter.setNewInstance(mutableListOf())
                        }
                    }
                }
                .onError()
                .onFinal {
                    // Ends both the refresh and the load-more indicators, since the same request
                    // serves either gesture.
                    responseEnd()
                }
        }

    }

    fun responseEnd() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    private fun delete() {
        resetResCode()
        sourceIds.clear()
        // Each checked item contributes its newsData id through ifNotEmpty. If nothing is checked,
        // the request still goes out with an empty ids array.
        mAdapter.data.forEach {
            if (it.isChecked) {
                it.newsData?.id.ifNotEmpty { mId -> sourceIds.add(mId) }
            }
        }
        lifecycleScope.launch {
            NewsServiceImplLocal.userSurfHistory(
                paramMap(
                    "appId" to "44".toInt(),
                    "ids" to sourceIds.toTypedArray(),
                    "token" to UserUtilLoacal.mUserInfo.token
                )
            )
                .onSuccess(ResCode.res) {
                    it.checkReqSuccess {
                        // Leaves edit mode and reloads from page one, which drops the deleted rows
                        // and their check flags.
                        resetStatus()
                        mainSwp.autoRefresh()
                    }
                }
                .onError()
                .onFinal()
        }
    }

    /**
     * Empties ResCode.res and puts back 0 and 200, the codes both requests here pass to onSuccess.
     */
    private fun resetResCode(vararg code: Int) {
        ResCode.res.clear()
        ResCode.res.add(0)
        ResCode.res.add(200)
    }
}
