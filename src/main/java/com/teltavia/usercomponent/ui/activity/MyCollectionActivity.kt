/*
 * Shows the user's saved news collections in a paged list with pull-to-refresh and load-more, plus
 * a manage mode that adds row checkboxes and a delete bar. All loading goes through
 * getMyCollections, which uses lastId as a cursor and pageRow as a page number; onResume and
 * onRefresh reset both first, so the next response replaces the list. Deleting gathers the ids of
 * selected entries, sends them as one comma-joined string, and on success removes the matching
 * entries from the adapter. Both request paths end in responseEnd, which closes the loading dialog
 * and stops the refresher's animations.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyCollectionActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Each adapter entry is a group of news items; selection for deletion is read from the group's
     * first item.
     */
    private var mAdapater: AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>? = null
    private var mRefresh: XHLSmartRefreshLayout? = null
    private var mRc: RecyclerView? = null
    private var topBar: XHLTopBar? = null
    /**
     * Id of the last entry loaded, sent as the cursor; blank means the next load is a first page.
     */
    private var lastId: String = ""
    private var appId = ""
    private var linear_delete: LinearLayout? = null
    /**
     * Rebuilt on each delete tap and read again by afterDeleteSuccess to find which entries to
     * drop, so it has to keep its contents until the request finishes.
     */
    var deleteNewsIdList: MutableList<String> = mutableListOf()
    /**
     * Page number sent with each load; it starts at 1 and only advances when a response reports
     * hasNext.
     */
    var pageRow: Int = 1
    var isChecked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_collect_activity_layout)
        // Falls back to Configs.appId both when the extra is absent and when it is present but
        // null.
        appId = if (intent.hasExtra("appId")) intent.getStringExtra("appId") ?: Configs.appId else Configs.appId
        initView()
        // Fires onRefresh after 200 ms, so a first page is requested here as well as by onResume.
        mRefresh?.autoRefresh(200)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen resets the cursor, so the list is reloaded from its first page.
        lastId = ""
        pageRow = 1
        getMyCollections()
    }

    private fun initView() {
        mRefresh = findViewById(R.id.mainSwp)
        mRefresh?.setOnRefreshListener(this)
        mRefresh?.setOnLoadMoreListener(this)
        mRc = findViewById(R.id.mainRc)
        topBar = findViewById(R.id.titleBar)
        topBar?.operationClickCallback = {//管理取消
            isChecked = !isChecked
            mAdapater!!.getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)!!.forEach {
                if (it is XHLBaseItemProvider<*>) {
                    it.isShowCheckBox = isChecked
                }
            }
            linear_delete!!.visibility = if (isChecked) View.VISIBLE else View.GONE
            topBar?.operationButtonText = if (isChecked) "取消" else "管理"
            mAdapater!!.notifyDataSetChanged()
        }
        //列表
        mAdapater = AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>(defaultProvider = AllProviderMultiRcAdapter.Component.DEFAULT_NEWS)
        mRc?.adapter = mAdapater
        /*删除*/
        linear_delete = findViewById<View>(R.id.linear_delete) as LinearLayout
        linear_delete!!.setOnClickListener {
            deleteNewsIdList.clear()
            // A group counts as selected only when its list is non-empty and its first item is
            // non-null and selected; a selected group with a null id adds an empty string.
            mAdapater!!.data.forEach {
                val newsList = it.`object`
                if (newsList != null && newsList.size > 0) {
                    if (newsList[0] != null) {
                        if (newsList[0]!!.isSelected) {
                            deleteNewsIdList.add(it.id.orEmpty())
                        }
                    }
                }
            }
            if (ObjectUtils.isNotEmpty(deleteNewsIdList))
                deleteData(deleteNewsIdList)
            else ToastUtils.showLong("请选择删除内容")
        }
    }

    private fun deleteData(ids: MutableList<String>) {
        // Each id is followed by a comma, so ["a", "b"] is sent as "a,b,".
        var idsss = ""
        ids.forEach {
            idsss += "$it,"
        }
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(Request::class.java).deleteMyCollection(idsss, appId)
                ?.onSuccessSimple {
                    afterDeleteSuccess()
                }?.onErrorFull(false) { code, message, throwable ->
                    if ("0" == code) {
                        afterDeleteSuccess()
                    }
                }?.onFinal {
                    responseEnd()
                }
        }
    }

    private fun afterDeleteSuccess() {
        ToastUtils.showLong("删除收藏成功")
        val allData = mAdapater?.data ?: listOf()
        val removedList = mutableListOf<NewsListEntity<NewsEntity>>()
        if (ObjectUtils.isNotEmpty(deleteNewsIdList)) {
            // For each id only the first entry with that id is collected, because of the break.
            deleteNewsIdList.forEach { deleteId ->
                for (entity in allData) {
                    if (deleteId.equals(entity.id)) {
                        removedList.add(entity)
                        break
                    }
                }
            }
            mAdapater?.data?.removeAll(removedList)
            mAdapater?.notifyDataSetChanged()
            // When nothing is left, the delete bar and the manage button are hidden; otherwise the
            // button stays visible.
            if (ObjectUtils.isEmpty(mAdapater?.data)) setInitData()
            else topBar?.operationButtonVisible = true
        }
    }

    private fun getMyCollections() {
        // The cursor, and so whether this is a first-page load, is fixed when the load is asked
        // for: the start's two loads (onResume and the refresher) may both be in flight, and each
        // replaces the list.
        val cursor = lastId
        val firstPage = cursor.isBlank()
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(Request::class.java).myCollects("", cursor, pageRow, appId)
                .onSuccessSimple {
                    it.dataList?.forEach {
                        it.typeFromCode = true
                    }
                    // A load sent with a blank lastId is a first page, so the list is replaced; any
                    // other appends the page to what is already shown.
                    if (firstPage) mAdapater?.setNewInstance(it.dataList?.toMutableList())
                    else mAdapater?.addData(it.dataList ?: listOf())
                    // An empty page leaves lastId blank, so the next load-more counts as a first
                    // page and replaces the list.
                    lastId = it.dataList?.lastOrNull()?.id ?: ""
                    if (it.hasNext) ++pageRow
                    topBar?.operationButtonVisible = true
                }
                .onError {

                }
                .onFinal {
                    responseEnd()
                }
        }
    }

    /**
     * Called from onFinal of both the list and delete requests, whether they succeed or fail.
     */
    private fun responseEnd() {
        dismissLoadingDialog()
        mRefresh!!.finishRefresh()
        mRefresh!!.finishLoadMore()
    }

    private fun setInitData() {
        // Hides the delete bar and the manage button, which is what the screen shows when there is
        // nothing to manage.
        linear_delete!!.visibility = View.GONE
        topBar?.operationButtonVisible = false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        pageRow = 1
        getMyCollections()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the lastId and pageRow left by the previous response, so the new page is appended.
        getMyCollections()
    }
}
