/*
 * Shows one friend-circle post on a detail screen. The post id from the intent drives a detail
 * request, whose single result fills the multi-type adapter and then triggers a share-link request
 * that fills shareBean. Pull-to-refresh reloads the detail. Load-more pages comments using
 * lastReplyId as a cursor and appends them straight into the nested comment list of the first row.
 * The detail and comment requests both finish in responseDone, which closes the loading dialog and
 * both refresh indicators. The top bar's operation button opens the share dialog at once, or first
 * fetches the share links if they are still missing.
 */
package com.teltavia.circlecomponent.circledetail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareAPI
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.CommentsDatasInfo
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleCommentRcAdapter
import com.teltavia.circlecomponent.adapter.FriendCircleMutilAdapter
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemProvider
import com.teltavia.sharecomponent.util.XHLShareUtil
import kotlinx.coroutines.launch

/**
 * 朋友圈帖子详情
 *
 * 传进来必须给id和接口返回的列表的dataList的一个params的数据。
 */
class FriendCircleDetailActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var topBarView: XHLTopBar
    private lateinit var mainRc: RecyclerView
    private lateinit var mainSwp: XHLSmartRefreshLayout
    /**
     * The lazy adapter sets up the default text provider for detail use: clicks do not navigate to
     * a detail page, all comments show (-1), up to 9 pictures, all likes, and the delete action.
     * If that provider is not a FriendCircleTextRcItemProvider, the safe cast gives null and none
     * of these settings apply.
     */
    internal val mAdapter: FriendCircleMutilAdapter<MomentsParamsDataLisInfo> by lazy {
        FriendCircleMutilAdapter<MomentsParamsDataLisInfo>().also {
            val tempProvider = it.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT) as? FriendCircleTextRcItemProvider<MomentsParamsDataLisInfo>
            tempProvider?.also { base ->

                base.clickItemNeedGotoDetail = false
                base.gotoWithThisComponent = true

                base.useInDetailActivity = true
                base.maxCommentCount = -1 //全部显示
                base.showPicNum = 9
                base.isShowAllZan = true
                base.isShowDelete = true
                base.customLayoutRes = R.layout.friend_circle_tiezi_detail_item_layout
            }
        }
    }

    /**
     * This value is sent as the source type in the share and comment requests. toShare also writes
     * it onto shareBean before every dialog.
     */
    val circleSourceType = "25"
    var id = ""
    /**
     * This is the comment paging cursor, and an empty value means the first page. It is seeded
     * from the last comment of the detail response and advanced by each new page.
     */
    var lastReplyId = ""

    /**
     * Each detail response replaces this object. Until then it is an empty instance, so any read
     * of its id or sourceType sees nothing yet.
     */
    var detailData = MomentsParamsDataLisInfo()


    internal lateinit var getDetailData:MomentsParamsDataLisInfo


    /**
     * The lazy initializer reads id and detailData.sourceType only on first access, so later
     * changes to either are not reflected. toShare overwrites sourceType anyway.
     */
    internal val shareBean: ShareDialogEntity by lazy {
        ShareDialogEntity().also {
            it.otherParams = ShareDialogEntity.OtherParams(
                sourceId = id,
                sourceType = detailData.sourceType ?: ""
            )
            it.shareParams = ShareDialogEntity.ShareParams()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friend_circle_tiezi_detail_activity_layout)
        id = intent.getStringExtra("tieZiId") ?: ""
        // The intent must carry this extra as a MomentsParamsDataLisInfo, because the cast here is
        // unchecked.
        getDetailData = intent.getSerializableExtra("tieZiDetailInfo") as MomentsParamsDataLisInfo
        topBarView = findViewById(R.id.topbar)
        mainRc = findViewById(R.id.mainRc)
        mainSwp = findViewById(R.id.mainSwp)
        // A blank QQ share URL means the share links have not been fetched yet. In that case the
        // links are fetched with needShowDialog true, and the dialog opens once they arrive.
        topBarView.operationClickCallback = {
            if (shareBean.shareParams?.shareUrlQQ.isNullOrBlank()) {
                getShareDetail(detailData,true)
            } else {
                toShare()
            }
        }
        //状态为"1"时隐藏操作按钮
        getDetailData?.status?.let { status ->
            topBarView.operationButtonVisible = status!="1"
        }
        // Attaches the adapter and both listeners before the first detail request runs.
        initRcAndTab()
        getTieZiDetail()
    }

    /**
     * 点击分享按钮
     */
    internal fun toShare() {
        // This replaces any sourceType copied from detailData when shareBean was first built.
        shareBean.otherParams?.sourceType = circleSourceType
        XHLShareUtil.showShareDialogFragment(
            shareBean, arrayListOf(
                ShareItemType.QQ,
                ShareItemType.QZone,
                ShareItemType.Weixin,
                ShareItemType.WXCircle,
                ShareItemType.Sina,
                ShareItemType.Report
            )
        )
    }

    /**
     * 获取分享详情给的分享链接
     */
    private fun getShareDetail(detailData: MomentsParamsDataLisInfo,needShowDialog: Boolean = false) {
        // The dialog is shown only when an id exists, matching the let below. Without an id, no
        // request runs and nothing needs dismissing.
        if (detailData.id != null) showLoadingDialog()
        lifecycleScope.launch {
            detailData.id?.let {
                FriendCircleConstans.FCRequest.getFriendCircleShareDetail(it, circleSourceType, circleSourceType)
                    .onSuccessSimple {
                        shareBean.shareParams?.shareUrl = it.shareUrl
                        shareBean.shareParams?.shareTitle = it.shareTitle
                        shareBean.shareParams?.shareImageUrl = it.shareImgUrl
                        shareBean.shareParams?.shareDescription = it.shareDescription

                        shareBean.shareParams?.shareUrlQQ = it.shareUrlQQ
                        shareBean.shareParams?.shareUrlQZone = it.shareUrlQzone
                        shareBean.shareParams?.shareUrlWX = it.shareUrlWx
                        shareBean.shareParams?.shareUrlWXMoments = it.shareUrlWxMoments
                        shareBean.shareParams?.shareUrlWeibo = it.shareUrlWeibo
                        // Only the share-button path passes true. The prefetch after loading the
                        // detail passes false, so it just stores the links.
                        if (needShowDialog) {
                            toShare()
                        }
                    }
                    .onError(false)
                    .onFinal { dismissLoadingDialog() }
            }
        }
    }

    private fun initRcAndTab() {
        //初始化列表和刷新监听
        mainRc.adapter = mAdapter
        mainSwp.setOnRefreshListener(this)
        mainSwp.setOnLoadMoreListener(this)
    }

    //获取帖子详情
    private fun getTieZiDetail() {
        showLoadingDialog()
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getFriendCircleNewsDetail(id)
                .onSuccessSimple {
                    this@FriendCircleDetailActivity.detailData = it
                    // If the refreshed detail has no comments, lastReplyId keeps its previous
                    // value instead of being cleared.
                    if (!detailData.commentsDatas.isNullOrEmpty()) {
                        lastReplyId = detailData.commentsDatas?.last()?.replyId ?: ""
                    }

                    // Keeps the subscribe-image flag from the list item passed in, overriding
                    // whatever the detail response carried.
                    this@FriendCircleDetailActivity.detailData.isShowSubscribeImg = getDetailData.isShowSubscribeImg
                    mAdapter.setNewData(mutableListOf(detailData))
                    // Prefetches the share links so a later tap on the share button can open the
                    // dialog without waiting.
                    getShareDetail(detailData, false)
                }
                .onError { }
                .onFinal { responseDone() }
        }
    }

    //获取评论，可以获取多页
    private fun getCommentsListData() {
        showLoadingDialog()
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getTieZiComments(id, circleSourceType, lastReplyId)
                .onSuccessSimple {
                    val updateData = it.dataList as ArrayList<CommentsDatasInfo>
                    //第一页的时候不用比对
                    if (lastReplyId.isBlank()) {
                        updateComment(updateData)
                        lastReplyId = updateData.lastOrNull()?.replyId ?: ""
                    } else {
                        //非第一页，且又数据，比对没有下一页了
                        if (updateData.isNotEmpty() && lastReplyId != updateData.last().replyId) {
                            updateComment(updateData)
                            lastReplyId = updateData.last().replyId!!
                        } else {
                            ToastUtils.showLong("没有更多数据了")
                        }
                    }
                }
                .onError { }
                .onFinal { responseDone() }
        }
    }

    /**
     * 内部评论列表数据更新
     */
    internal fun updateComment(comments: ArrayList<CommentsDatasInfo>) {
        // Comments are added through the nested RecyclerView inside child 0 of the list, which
        // holds the post row. If that child or its FriendCircleCommentRcAdapter is not present,
        // nothing is added.
        if (mainRc.getChildAt(0) != null) {
            val commentRecyclerView = mainRc.getChildAt(0).findViewById<RecyclerView>(R.id.mlvShowFindComment)
            if (commentRecyclerView != null && commentRecyclerView.adapter is FriendCircleCommentRcAdapter) {
                (commentRecyclerView.adapter as FriendCircleCommentRcAdapter).addData(comments)
            }
        }
    }

    /**
     * Pull-to-refresh reloads the whole post; the comment pages already appended are replaced
     * through setNewData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTieZiDetail()
    }

    /**
     * Load-more fetches the next comment page after lastReplyId.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getCommentsListData()
    }

    /**
     * This runs from onFinal on both success and error, so the dialog and the refresh indicators
     * are always reset after a detail or comment request.
     */
    fun responseDone() {
        dismissLoadingDialog()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMoreRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the Umeng share SDK, so it receives the results returned
        // by the share platforms' apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
