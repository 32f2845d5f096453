/*
 * Shows the signed-in user's praise list in a list that supports pull-to-refresh and load-more,
 * paging by the id of the last loaded item. A refresh resets that cursor so the response replaces
 * the list, and load-more sets it from the last item so the response is appended. The list object
 * is shared with the adapter, so it is changed in place and the adapter is then notified. Each
 * request ends by stopping both loading indicators.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.config.UserConfig
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.UserPraiseAdapter
import com.teltavia.usercomponent.ui.databean.UserPraiseBean
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 *赞
 */
class UserPraiseActivity : BaseActivity() {
    private val xHLSmartRefreshLayout: XHLSmartRefreshLayout by lazy {
        findViewById(R.id.xHLSmartRefreshLayout)
    }

    private val xHLRecyclerview: XHLRecycleview by lazy {
        findViewById(R.id.xHLRecyclerview)
    }
    lateinit var mUserPraiseAdapter: UserPraiseAdapter
    /**
     * Handed to the adapter in initView, so it must be changed in place rather than reassigned, or
     * the adapter would keep showing the old list.
     */
    var mPraiseData = mutableListOf<UserPraiseBean.UserPraiseList>()
    /**
     * Paging cursor: empty means first page, and only then does a successful response clear the
     * list before adding.
     */
    var mLastId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_user_praise)
        initView()
        getUserPraiseList()

    }


    private fun initView() {
        mUserPraiseAdapter = UserPraiseAdapter(R.layout.user_item_user_praise, mPraiseData)
        xHLRecyclerview.layoutManager = LinearLayoutManager(this)
        xHLRecyclerview.adapter = mUserPraiseAdapter
        xHLSmartRefreshLayout.setOnRefreshListener {
            mLastId = ""
            getUserPraiseList()
        }
        xHLSmartRefreshLayout.setOnLoadMoreListener {
            // With no items there is no id to page from, so the load-more indicator is just
            // stopped.
            if (mPraiseData.size > 0) {
                mLastId = mPraiseData[mPraiseData.size - 1].id.toString()
                getUserPraiseList()
            } else {
                xHLSmartRefreshLayout.finishLoadMore()
            }
        }

    }

    private fun getUserPraiseList() {
        // TreeMap keeps the parameters sorted by key; time is the current epoch milliseconds.
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["lastId"] = mLastId
        map["time"] = System.currentTimeMillis()
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).getUserPraiseList(map)
                .onSuccess(listOf(0, 999992)) {
                    if (it.code == 0) {
                        if (mLastId == "") {
                            mPraiseData.clear()
                        }
                        it.data?.dataList?.let { it1 -> mPraiseData.addAll(it1) }
                        mUserPraiseAdapter.notifyDataSetChanged()
                        XHLSPUtil.spu().put(UserConfig.LAST_READ_PRAISE_TIME, TimeUtils.getNowString())
                    } else if (it.code == 999992) {
                        this@UserPraiseActivity.startLoginActivity()
                    }

                }.onError()
                .onFinal {
                    stopRecyclerViewLoad()
                }
        }
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    fun stopRecyclerViewLoad() {
        // Both are finished because this method does not know whether a refresh or a load-more
        // started the request.
        xHLSmartRefreshLayout.finishRefresh()
        xHLSmartRefreshLayout.finishLoadMore()
    }
}
