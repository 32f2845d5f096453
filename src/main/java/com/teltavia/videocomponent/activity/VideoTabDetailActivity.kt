/*
 * Shows a video category's detail screen: a header filled from one request, and a paged list of
 * short videos from a second request. onCreate attaches the header to the adapter and starts both
 * loads. Pull-to-refresh clears the shared mListData and resets the cursor mLastId before
 * reloading; load-more keeps the cursor so that new rows are appended. Tapping a row passes the
 * adapter's whole list and the tapped position to a video service. stopRefresh ends both
 * indicators after each list request.
 */
package com.teltavia.videocomponent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.adapter.VideoTabDetailAdapter
import com.teltavia.videocomponent.request.VideoRequest
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.launch

import java.util.TreeMap

class VideoTabDetailActivity : BaseActivity() {

    private lateinit var rvTabDetailList: RecyclerView
    private lateinit var mainSwp: XHLSmartRefreshLayout

    var mListAdapter: VideoTabDetailAdapter? = null
    val mListData: MutableList<NewsEntity> = mutableListOf()
    var typeId = ""
    /**
     * Paging cursor for getSmallVideoList: empty asks for the first page, and after that it holds
     * the id of the last item received.
     */
    var mLastId = ""

    /**
     * Inflated once, with no parent; the same instance is added to the adapter and later filled by
     * getDetailData.
     */
    val headerView by lazy { LayoutInflater.from(this@VideoTabDetailActivity).inflate(R.layout.video_tab_detail_header, null) }

    companion object {
        /**
         * The id travels as the "id" extra and is read back in onCreate as typeId.
         */
        fun start(mContext: Context, id: String) {
            val intent = Intent(mContext, VideoTabDetailActivity::class.java)
            intent.putExtra("id", id)
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_tab_detail)

        rvTabDetailList = findViewById(R.id.rvTabDetailList)
        mainSwp = findViewById(R.id.mainSwp)

        // If the extra is absent, toString on the null result yields the text "null", which is
        // then sent as the type id.
        typeId = intent.getStringExtra("id").toString()

        mListAdapter = VideoTabDetailAdapter(R.layout.item_detail_list, mListData).apply {
            addHeaderView(headerView)
        }
        rvTabDetailList.adapter = mListAdapter

        //列表点击
        mListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ObjectUtils.isNotEmpty(adapter.data) && adapter.data.size > position) {
                // The bounds check above keeps position inside the data passed here, and the
                // service gets the whole list plus the position and typeId.
                val douYinService =
                    ServiceManager.get<DouYinComponentService>(DouYinComponentService::class.java)
                douYinService?.gotoDYDetailActivityWithListData(
                    adapter.data as List<NewsEntity?>,
                    1,
                    position,
                    true,
                    "",
                    typeId
                )
            }
        }

        mainSwp.setOnRefreshListener {
            // The list and cursor are cleared before the request so that the reload starts from
            // the first page instead of appending.
            mListData.clear()
            mListAdapter?.notifyDataSetChanged()
            mLastId = ""
            getDetailListData()
        }

        // Reuses the current mLastId without clearing, so results are appended after the existing
        // rows.
        mainSwp.setOnLoadMoreListener {
            getDetailListData()
        }

        // With auto load-more off, the next page loads only when the user pulls up.
        mainSwp.setEnableAutoLoadMore(false)

        getDetailData(typeId)
        getDetailListData()
    }

    private fun getDetailData(typeId: String) {
        lifecycleScope.launch {
            // TreeMap keeps request parameters ordered by key.
            val params: MutableMap<String, Any> = TreeMap()
            params["id"] = typeId
            XHLNet.create(VideoRequest::class.java).getVideoTabDetail(params)
                .onSuccessSimple {
                    headerView.findViewById<ImageView>(R.id.ivHeaderCover).load(it.iconUrl)
                    headerView.findViewById<XHLTextView>(R.id.tvHeaderTitle).text = it.name
                    headerView.findViewById<XHLTextView>(R.id.tvPlayCount).text = it.playCount
                    // For example, an updateCount of "12" fills the template as 更新至12集.
                    headerView.findViewById<XHLTextView>(R.id.tvUpdateCount).text =
                        String.format("更新至%s集", it.updateCount)
                    headerView.findViewById<XHLTextView>(R.id.tvRemark).text = it.remark

                }.onError().onFinal()
        }
    }

    private fun getDetailListData() { //获取明细列表
        lifecycleScope.launch {
            val api = XHLNet.create(VideoRequest::class.java)
            api.getSmallVideoList(
                mLastId,
                "",
                XHLUserUtil.getUserInfo().userId,
                "",
                "1",
                typeId
            ).onSuccessSimple {
                // An empty page leaves the list and cursor untouched, so a later load-more sends
                // the same cursor again.
                if (it.dataList.size > 0) {
                    val list = it.dataList
                    for (item in list) {
                        // Copies title into synopsis for every row before display.
                        item.synopsis = item.title
                    }
                    mListData.addAll(list)
                    mListAdapter?.setList(mListData)
                    // For a page whose last item has id 7, the next load-more sends "7".
                    mLastId = list[list.size - 1].id.toString()
                }
                // Also called in onFinal, so the indicators stop on the error path as well.
                stopRefresh()
            }.onError().onFinal {
                stopRefresh()
            }
        }
    }

    /**
     * Finishes both refresh and load-more, whichever one started the request.
     */
    fun stopRefresh() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    /**
     * Adds testAny only when it is an instance of E; reified makes that runtime check possible.
     */
    private inline fun <reified E> fill(testList: MutableList<E>, testAny: Any?) {
        if (testAny is E) testList.add(testAny)
    }
}
