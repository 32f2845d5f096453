/*
 * Shows the user's exchange records with pull-to-refresh and load-more paging, using the id of the
 * last record received as the cursor. Each resume and each pull-to-refresh clears the cursor and
 * asks for the first page. Load-more asks for the page after the current cursor. Responses arrive
 * on the lifecycleScope coroutine. A non-empty page either creates the adapter, replaces its data
 * or appends to it, and then advances the cursor. Every success or error ends the refresher's
 * loading state.
 */
package com.teltavia.mallcomponent.ui.exchange

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.DividerItemDecoration
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.ExchangeEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallExchangeRecordItemProvider
import kotlinx.coroutines.launch

class MallExchangeRecordActivity : BaseActivity() {
    lateinit var mSrlRefresher : XHLSmartRefreshLayout
    lateinit var mRvList : RecyclerView

    /**
     * Stays null until the first non-empty response, so the RecyclerView has no adapter before
     * that.
     */
    var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>? = null
    /**
     * Paging cursor sent as "lastId". An empty string asks for the first page.
     */
    var mLastId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_exchange_record)
        initView()
    }

    /**
     * Reloads from the first page every time the screen comes back to the foreground, including
     * the first show after onCreate.
     */
    override fun onResume() {
        super.onResume()
        requestFirstPage()
    }

    private fun initView(){
        mSrlRefresher = findViewById(R.id.srl_activity_mall_exchange_record_refresher)
        mRvList = findViewById(R.id.rv_activity_mall_exchange_record_list)
        // Puts a 12dp vertical gap between items and before the first item.
        mRvList.addItemDecoration(DividerItemDecoration( vSpace = 12.dp(), vFirstSpace = 12.dp()))
        mSrlRefresher.setOnRefreshListener {
            requestFirstPage()
        }
        mSrlRefresher.setOnLoadMoreListener {
            request(false)
        }
    }

    private fun requestFirstPage(){
        mLastId = ""
        request(true)
    }

    /**
     * firstPage selects replacing or appending the data and is also passed on to finishLoadState.
     */
    private fun request(firstPage : Boolean){
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java)
                .getExchangeRecordList(paramMap(
                    "appId" to Configs.appId,
                    "lastId" to mLastId,
                    "v" to 1
                )).onSuccessSimple { dataList ->
                    if (dataList.isNotEmpty()){
                        // For example, a first response of 10 records creates the adapter with
                        // those 10, and a following load-more of 10 appends them for 20 in total.
                        if (mAdapter == null){
                            mAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
                                addItemProvider(MallExchangeRecordItemProvider())
                                setNewInstance(ArrayList<XHLMultiRcItemEntity>().apply { addAll(dataList) })
                            }
                            mRvList.adapter = mAdapter
                        }else{
                            if (firstPage){
                                mAdapter!!.setNewInstance(ArrayList<XHLMultiRcItemEntity>().apply { addAll(dataList) })
                            }else{
                                mAdapter!!.addData(ArrayList<XHLMultiRcItemEntity>().apply { addAll(dataList) })
                            }
                        }
                        // The next load-more continues after this record. A null id is stored as
                        // an empty string.
                        mLastId = dataList.last().id ?: ""
                    }
                    // Runs for empty and non-empty pages alike and passes whether this page came
                    // back empty.
                    mSrlRefresher.finishLoadState(firstPage,dataList.isEmpty())
                }.onError {
                    // On failure the cursor and the shown list are left as they were.
                    mSrlRefresher.finishLoadState(firstPage)
                }.onFinal()

        }
    }
}
