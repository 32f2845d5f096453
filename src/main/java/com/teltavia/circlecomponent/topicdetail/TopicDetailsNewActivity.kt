/*
 * Shows one topic's header details and a paged list of entries under it, with pull-to-refresh,
 * load-more, a toggle between two list orders, and buttons for sharing and publishing. onCreate
 * binds the views and then starts two independent coroutine requests. The detail request fills the
 * header and the shared share payload. The list request fills mDiscloseInfo, which the adapter
 * displays. The paging state (lastId, newOrHot, isLoadMore) is set by the toggle, refresh and
 * load-more listeners just before each calls initListData, which reads it.
 */
package com.teltavia.circlecomponent.topicdetail

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.CircleSimilarAdapter
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.xiaojinzi.component.impl.Router
import java.io.Serializable
import kotlinx.coroutines.launch

class TopicDetailsNewActivity : BaseActivity() {

    private lateinit var xhlTopBar: XHLTopBar
    lateinit var ivTopicImg: ImageView
    lateinit var tvTopicTitle: TextView
    lateinit var tvTopicInfo: TextView
    lateinit var tvTopicTime: TextView
    lateinit var tvTopicDetails: TextView
    lateinit var circleSimilarAdapter: CircleSimilarAdapter

    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var ivReleasePost: ImageView
    private lateinit var tvChangeShowListWay: TextView

    private lateinit var topicListRecyclerView: RecyclerView

    /**
     * 话题想象数据实体类
     */
    var topicData: MomentsTopicDataClass.MomentsTopicDataListInfo? = null

    /**
     * Cursor for the list request: empty asks for the first page, otherwise it holds the id of the
     * last loaded item.
     */
    private var lastId = ""
    /**
     * Order code sent with each list request; it switches between "t-n" and "t-h" together with
     * the toggle label.
     */
    private var newOrHot = "t-n"
    private var mTopicId = ""
    private var mFindType = ""
    /**
     * When true, a returned page is appended to mDiscloseInfo; when false, it replaces the current
     * items.
     */
    var isLoadMore = false
    /**
     * Backing list shared with circleSimilarAdapter; initListData mutates it in place and then
     * passes it back to the adapter.
     */
    val mDiscloseInfo: MutableList<MomentsParamsDataLisInfo> = mutableListOf()

    /**
     * Created lazily with empty share params. Until the topic detail arrives, the share dialog
     * receives this unfilled payload.
     */
    private val shareBean: ShareDialogEntity by lazy {
        ShareDialogEntity().apply {
            otherParams = ShareDialogEntity.OtherParams(sourceType = "25")
            shareParams = ShareDialogEntity.ShareParams()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_topic_details)
        initView()
        initTopDetails()
        initListData()
    }

    private fun initView() {
        // Both extras must be read before the adapter is built below, because the adapter receives
        // mFindType at construction.
        mTopicId = intent.getStringExtra("topicId").toString()
        mFindType = intent.getStringExtra("categoryCode").toString()
        ivTopicImg = findViewById(R.id.ivTopicImg)
        xhlTopBar = findViewById(R.id.xhlTopBar)
        xhlTopBar.operationClickCallback = {
            XHLShareUtil.showShareDialogFragment(
                shareItem = arrayListOf(
                    ShareItemType.QQ,
                    ShareItemType.QZone,
                    ShareItemType.Weixin,
                    ShareItemType.WXCircle,
                    ShareItemType.Sina,
                    ShareItemType.Report
                ),
                shareBean = shareBean
            )
        }
        tvTopicTitle = findViewById(R.id.tvTopicTitle)
        tvTopicInfo = findViewById(R.id.tvTopicInfo)
        tvTopicTime = findViewById(R.id.tvTopicTime)
        tvTopicDetails = findViewById(R.id.tvTopicDetails)


        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        tvChangeShowListWay = findViewById(R.id.tvChangeShowListWay)
        topicListRecyclerView = findViewById(R.id.topicListRecyclerView)
        ivReleasePost = findViewById(R.id.ivReleasePost)

        // topicData is null if the detail request has not succeeded yet, so a null topic object
        // can be forwarded to the publish screen.
        ivReleasePost.setOnClickListener {
            Router.with(this).host("friendcircle").path("friend_circle_publish_tiezi_activity")
                .putString("categoryCode", mFindType)
                .putSerializable("topic_detail_obj", topicData as Serializable?).forward()
        }
        //切换最热最新列表
        tvChangeShowListWay.setOnClickListener {
            // Switching order restarts paging from the first page and replaces the list, rather
            // than appending to it.
            isLoadMore = false
            lastId = ""
            if (tvChangeShowListWay.text == "最新") {
                tvChangeShowListWay.text = "最热"
                newOrHot = "t-h"
                initListData()
            } else {
                tvChangeShowListWay.text = "最新"
                newOrHot = "t-n"
                initListData()
            }
        }
        //下拉刷新，上拉分页
        circleSimilarAdapter = CircleSimilarAdapter(this@TopicDetailsNewActivity, mDiscloseInfo, mFindType, false, "1")
        topicListRecyclerView.layoutManager =
            LinearLayoutManager(this@TopicDetailsNewActivity)
        topicListRecyclerView.adapter = circleSimilarAdapter

        initRefreshAndLoadMore()

    }

    /**
     * 此接口用于获取单个话题的数据
     */
    private fun initTopDetails(){
        // Skips the request only when the extra yielded a blank id.
        if(mTopicId.isBlank()){
            return
        }
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getTopicDetail(mTopicId)
                .onSuccessSimple{ a->
                    topicData = a
                    ivTopicImg.load(a.icon) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                    tvTopicTitle.text = a.name
                    tvTopicInfo.text = "已有"+ a.momentsInfoCount+"条动态，"+a.imgCount+"张图片"
                    tvTopicTime.text = a.createTime
                    tvTopicDetails.text = a.description

                    //分享内容赋值
                    shareBean.shareParams?.shareUrl = a.shareUrl
                    shareBean.shareParams?.shareUrlQQ=a.shareUrlQQ
                    shareBean.shareParams?.shareUrlQZone=a.shareUrlQzone
                    shareBean.shareParams?.shareUrlWX=a.shareUrlWx
                    shareBean.shareParams?.shareUrlWXMoments=a.shareUrlWxMoments
                    shareBean.shareParams?.shareUrlWeibo=a.shareUrlWeibo
                    shareBean.shareParams?.shareImageUrl=a.shareImgUrl
                    shareBean.shareParams?.shareTitle=a.shareTitle
                    // A null topic id becomes an empty source id.
                    shareBean.otherParams?.sourceId = a.id ?: ""
                    shareBean.shareParams?.shareDescription = a.shareDescription

                }
                .onErrorFull { _, _, _ ->

                }
                .onFinal()
        }
    }
    /**
     * 此接口用于获取话题下的电视厅列表
     */
    private fun initListData() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getRadioTvData(
                lastId = lastId, topicId = mTopicId, order = newOrHot
            ).onSuccessSimple{ a->
                if (ObjectUtils.isNotEmpty(a.dataList)) {
                    // Only a non-empty page changes the list. An empty result leaves the current
                    // items shown, even on refresh.
                    if (!isLoadMore) {
                        mDiscloseInfo.clear()
                    }
                    // Example: with 20 items loaded and isLoadMore true, a page of 10 items grows
                    // the list to 30. With isLoadMore false, the list becomes just those 10.
                    mDiscloseInfo.addAll(a.dataList as MutableList<MomentsParamsDataLisInfo>)
                    circleSimilarAdapter.setRefresh(mDiscloseInfo)
                }
            }.onError {
            }.onFinal{
                // Runs after success or failure, so neither the refresh spinner nor the load-more
                // spinner is left running.
                stopRefreshAndLoadMore()
            }
        }
    }


    private fun initRefreshAndLoadMore(){
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(this@TopicDetailsNewActivity).setSpinnerStyle(
            SpinnerStyle.FixedBehind))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(this@TopicDetailsNewActivity).setSpinnerStyle(
            SpinnerStyle.FixedBehind))
        // Refresh resets the cursor and the append flag, so the first page replaces the list.
        smartRefreshLayout.setOnRefreshListener {
            isLoadMore = false
            lastId = ""
            initListData()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // With nothing loaded there is no last id to page from, so the footer is closed
            // without sending a request.
            if (mDiscloseInfo.size == 0) {
                isLoadMore = false
                smartRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // Example: if the last loaded item has id "abc", the next request sends lastId "abc"
            // and the result is appended. A null id falls back to an empty cursor, which requests
            // the first page again.
            lastId = mDiscloseInfo[mDiscloseInfo.size - 1].id ?: ""
            initListData()
        }
    }
    /**
     * Both finishers are called every time, because this one callback ends both refresh and
     * load-more requests.
     */
    private fun stopRefreshAndLoadMore() {

        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()

    }
}
