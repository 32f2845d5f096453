/*
 * Shows one report-type circle post as the only row of a list, where pull-to-refresh reloads the
 * post and load-more pages in its comments, and a top-bar action opens a share dialog. onCreate
 * reads the post id and a serialized summary from the intent, wires the top bar, adapter and
 * listeners, then fetches the detail. A successful detail load replaces the list, sets the comment
 * cursor lastReplyId from its last comment and prefetches share info into shareBean. Load-more
 * sends the cursor and appends each new page into the nested comment adapter of the first row. The
 * detail and comment requests both finish in responseDone.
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
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemReportProvider
import com.teltavia.sharecomponent.util.XHLShareUtil
import kotlinx.coroutines.launch

class FriendCircleReportDetailActivity : BaseActivity() , OnRefreshListener , OnLoadMoreListener{
    private lateinit var topBarView: XHLTopBar
    private lateinit var mainRc: RecyclerView
    private lateinit var mainSwp: XHLSmartRefreshLayout
    /**
     * If the adapter has a provider of the expected report type for that item type, it is tuned
     * for this screen: tapping an item does not navigate to a detail page, isShowAllZan and
     * isShowDelete are off, up to 9 pictures show, and a detail-specific layout is used. With any
     * other provider the as? cast yields null and nothing is changed.
     */
    internal val mAdapter: FriendCircleMutilAdapter<MomentsParamsDataLisInfo> by lazy {
        FriendCircleMutilAdapter<MomentsParamsDataLisInfo>()
            .apply {

                // 12309: item type of the report text provider
                (getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_REPORT) as? FriendCircleTextRcItemReportProvider<MomentsParamsDataLisInfo>)?.run {
                    this.clickItemNeedGotoDetail = false
                    this.gotoWithThisComponent = true
                    this.useInDetailActivity = true
                    this.maxCommentCount = -1
                    this.showPicNum = 9
                    this.isShowAllZan = false
                    this.isShowDelete = false
                    this.customLayoutRes = R.layout.friend_circle_text_rc_item_report_detail_layout

                }
            }

    }
    val circleSourceType = "25" //如果列表是其他类型的 在这进行区分
    var id= ""
    /**
     * Summary passed in by the caller. Only its status and isShowSubscribeImg are read here.
     */
    lateinit var getDetailData: MomentsParamsDataLisInfo
    /**
     * Paging cursor for comments. A blank value means no page has been fetched yet.
     */
    var lastReplyId = ""
    /**
     * Starts as an empty instance and is replaced on every successful detail load.
     */
    var detailData = MomentsParamsDataLisInfo()
    /**
     * Lazy, so id and detailData.sourceType are captured on first access and never re-read. If a
     * top-bar tap reaches it before the detail loads, sourceType is captured as "".
     */
    internal val shareBean: ShareDialogEntity by lazy {
        ShareDialogEntity().apply {
            otherParams = ShareDialogEntity.OtherParams(
                null,
                null,
                "",
                "",
                "",
                null,
                null,
                id,
                detailData.sourceType ?: ""
            )
            shareParams = ShareDialogEntity.ShareParams()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friend_circle_report_detail_activity_layout)
        id = intent.getStringExtra("tieZiId") ?: ""
        getDetailData = intent.getSerializableExtra("tieZiDetailInfo") as MomentsParamsDataLisInfo
        topBarView = findViewById(R.id.topbar)
        mainRc = findViewById(R.id.mainRc)
        mainSwp = findViewById(R.id.mainSwp)
        // A blank QQ share URL means share info has not arrived yet, so it is fetched and the
        // dialog opens on success. Otherwise the cached info is shown directly.
        topBarView.operationClickCallback = {
            if (shareBean.shareParams?.shareUrlQQ.isNullOrBlank()) {
                getShareDetail(detailData, true)
            } else {
                toShare()
            }
        }
        // The share button is hidden when status is "1". A null status leaves the layout's default
        // visibility.
        getDetailData.status?.let {
            topBarView.operationButtonVisible = it != "1"
        }
        // The adapter and listeners must be attached before the detail request fills the list.
        initRcAndTab()
        getTieZiDetail()

    }

    internal fun toShare() {
        // Overwrites whatever sourceType was captured at lazy init with "25" before every dialog.
        shareBean.otherParams?.sourceType = circleSourceType
        XHLShareUtil.showShareDialogFragment(
            shareBean,
            arrayListOf(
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
     * Called with needShowDialog false as a silent prefetch after a detail load, and with true
     * from a top-bar tap. A null id returns before the loading dialog appears, so there is nothing
     * to dismiss.
     */
    private fun getShareDetail(detailData: MomentsParamsDataLisInfo, needShowDialog: Boolean = false) {
        if (detailData.id == null) return
        showLoadingDialog()
        lifecycleScope.launch {
            detailData.id?.let {
                FriendCircleConstans.FCRequest.getFriendCircleShareDetail(it, circleSourceType , circleSourceType)
                    .onSuccessSimple {
                    // shareParams is created in the lazy initializer, so these safe calls do
                    // assign.
                    shareBean.shareParams?.shareUrl = it.shareUrl
                    shareBean.shareParams?.shareTitle = it.shareTitle
                    shareBean.shareParams?.shareImageUrl = it.shareImgUrl
                    shareBean.shareParams?.shareDescription = it.shareDescription
                    shareBean.shareParams?.shareUrlQQ = it.shareUrlQQ
                    shareBean.shareParams?.shareUrlQZone = it.shareUrlQzone
                    shareBean.shareParams?.shareUrlWX = it.shareUrlWx
                    shareBean.shareParams?.shareUrlWXMoments = it.shareUrlWxMoments
                    shareBean.shareParams?.shareUrlWeibo = it.shareUrlWeibo
                    if (needShowDialog) {
                        toShare()
                    }

                }.onError(false).onFinal {
                    // Runs on both success and error, so the loading dialog shown above is always
                    // cleared.
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun initRcAndTab() {
        mainRc.adapter = mAdapter
        mainSwp.setOnRefreshListener(this)
        mainSwp.setOnLoadMoreListener(this)

    }

    /**
     * Used for both the first load and pull-to-refresh.
     */
    private fun getTieZiDetail() {
        showLoadingDialog()
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getFriendCircleNewsDetail(id).onSuccessSimple {
                detailData = it
                //详情没有最后一个评论的id，需要从评论列表中获取最后一个评论的id
                if (!it.commentsDatas.isNullOrEmpty()) {
                    // When the post has no comments, the cursor is left as it was, including any
                    // value from an earlier load.
                    lastReplyId = detailData.commentsDatas?.last()?.replyId ?: ""
                }
                // Copied from the intent summary so the flag survives replacing the item with the
                // server copy.
                detailData.isShowSubscribeImg = getDetailData.isShowSubscribeImg
                // Forces the report item type so the provider configured in mAdapter renders this
                // row.
                detailData.rcItemType= ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_REPORT
                // The list always holds exactly this one item, and its comments render in a nested
                // list inside it.
                mAdapter.setNewData(mutableListOf(detailData))
                getShareDetail(detailData)

            }.onError {}.onFinal {
                responseDone()
            }
        }

    }

    private fun getCommentsListData() {
        showLoadingDialog()
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getTieZiComments(id, circleSourceType ,lastReplyId).onSuccessSimple {
                // The response list is cast to ArrayList, so a page that comes back as another
                // List type throws here. With no cursor yet the page is appended as is and its last
                // replyId, if any, becomes the cursor. Otherwise
                // it is appended only when it is non-empty and its last replyId differs from the
                // cursor, and the cursor then advances; an empty or repeated page shows the "no
                // more" toast.
                val it = (it.dataList as ArrayList<CommentsDatasInfo>)
                if (lastReplyId.isBlank()) {
                    updateComment(it)
                    lastReplyId = it.lastOrNull()?.replyId ?: ""
                } else if (it.isNotEmpty() && lastReplyId != it.last().replyId) {
                    updateComment(it)
                    lastReplyId = it.last().replyId!!
                } else {
                    ToastUtils.showLong("没有更多数据了")
                }
            }.onError {}.onFinal {
                responseDone()
            }
        }
    }

    /**
     * Child 0 is the single post row. If that row is not laid out, or its nested list has another
     * adapter type, the page is not shown, although the caller still advances the cursor.
     */
    internal fun updateComment(it: ArrayList<CommentsDatasInfo>) {
        mainRc.getChildAt(0)?.findViewById<RecyclerView>(R.id.mlvShowFindComment).apply {
            if (this?.adapter is FriendCircleCommentRcAdapter) {
                (this.adapter as FriendCircleCommentRcAdapter).addData(it)

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTieZiDetail()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getCommentsListData()
    }

    /**
     * Clears the loading dialog and stops both the refresh and load-more indicators, whichever one
     * started the request.
     */
    fun responseDone() {
        dismissLoadingDialog()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMoreRefresh()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the Umeng share SDK so callbacks from the share target apps
        // reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }
}
