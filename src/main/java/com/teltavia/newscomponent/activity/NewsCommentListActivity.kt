/*
 * Shows a paged list of the comments on one news item and lets the user post comments or replies
 * to it. initView reads the NewsEntity extra, binds the views and wires pull-to-refresh and
 * load-more to requestList. requestList fetches a page from one of three sources and hands it to
 * loadList, which replaces or appends rows. Paging state is a cursor of the last comment's replyId
 * and createTime, where an empty cursor means the first page. Posting runs from
 * onWriteCommentClick through a login check, a dialog, onCommentSave (with an optional image
 * upload) and onRequestCommentSave, and each request is followed by requestCommentCountUpdate to
 * refresh the label.
 */
package com.teltavia.newscomponent.activity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import kotlinx.coroutines.flow.Flow
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.entity.http.IntegralEntity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.component.NewsCommentEventEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.addParam
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.basecomponent.service.smartcommunity.SmartCommunityService
import com.teltavia.basecomponent.util.HLCoreUtils
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLWebBottomView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsCommentItemProvider
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 评论列表页
 */
class NewsCommentListActivity : BaseActivity() {

    /**
     * Views are bound in initView only after the NewsEntity extra has been read.
     */
    private lateinit var mSrlRefresher: XHLSmartRefreshLayout
    private lateinit var mRvList: RecyclerView
    private lateinit var mWbvBottomBar: XHLWebBottomView
    private lateinit var mTvCommentCount: TextView
    /**
     * The news item whose comments are listed, taken from the "NewsEntity" intent extra;
     * onWriteCommentClick checks isInitialized before using it.
     */
    lateinit var mNewsEntity: NewsEntity
    private var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>? = null
    /**
     * Holds the count last shown in the label, so that a successful submit can post it increased
     * by one.
     */
    var mCommentCount = ""
    /**
     * Paging cursor taken from the last loaded comment. While it is empty, loadList replaces the
     * list and finishLoadMoreOrRefresh ends the refresh animation. Once it is set, loadList
     * appends and the load-more animation is ended.
     */
    private var mLastReplyId: String = ""
    private var mLastCreateTime: String = ""

    /**
     *  创建 View
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_comment_list)
        initView()
    }

    /**
     * 初始化 View
     */
    private fun initView() {
        // A missing extra, or one of another type, ends initView here, so no view is bound and no
        // request is made.
        val newsEntity = (intent?.getSerializableExtra("NewsEntity") as? NewsEntity) ?: return
        mNewsEntity = newsEntity
        mSrlRefresher = findViewById(R.id.srl_activity_news_comment_list_content)
        mRvList = findViewById(R.id.rv_activity_news_comment_list_content)
        mWbvBottomBar = findViewById(R.id.wbv_activity_news_comment_list_bottom_bar)
        mTvCommentCount = findViewById(R.id.tvLabelCommentCount)
        // The first label comes from the entity's replyCount, with "0" as the alternative.
        setCommentCount(mNewsEntity.replyCount.alternative("0"))
        // Load-more keeps the current cursor, so the server continues after the last loaded
        // comment.
        mSrlRefresher.setOnLoadMoreListener {
            requestList()
        }
        // Pull-to-refresh clears the cursor before requesting, which makes the response replace
        // the list.
        mSrlRefresher.setOnRefreshListener {
            requestFirstPage()
        }
        mWbvBottomBar.writeCommentClickCallback = { onWriteCommentClick() }
        // The cursor is still empty here, so this loads the first page.
        requestList()
    }

    /**
     *  设置评论数量
     */
    fun setCommentCount(commentCount: String) {
        // A count of "" or "0" falls back to the rows already loaded. Example: "0" with 12 loaded
        // rows shows "12". With no adapter or no rows, the given value is kept.
        val temp = if (commentCount == "" || commentCount == "0") {
            // 数量为空时改用当前列表已加载的条数
            mAdapter?.data?.takeIf { it.size > 0 }?.size?.toString() ?: commentCount
        } else {
            commentCount
        }
        mCommentCount = temp
        mTvCommentCount.text = getString(R.string.news_comment_list_template_count, temp)
    }

    /**
     *  加载第一页
     */
    fun requestFirstPage() {
        // Both cursor parts must be cleared before requestList builds its parameters, or the
        // request would continue from the old position.
        mLastReplyId = ""
        mLastCreateTime = ""
        requestList()
    }

    /**
     *  请求列表数据
     */
    private fun requestList() {
        // Runs in lifecycleScope, so the request is tied to this activity's lifecycle.
        lifecycleScope.launch {
            // 构建请求参数
            val params = paramMap(
                "sourceId" to mNewsEntity.informationId.alternative(mNewsEntity.sourceId.alternative(mNewsEntity.globalConfig?.id)),
                "sourceType" to mNewsEntity.sourceType,
                "produceId" to (mNewsEntity.globalConfig?.id ?: ""),
                "lastReplyId" to mLastReplyId,
                "createTime" to mLastCreateTime
            )
            // checkZj selects the ZJ news service, whose success check uses ResCode.res. If the
            // service is not available, the ?. chain runs nothing.
            if (checkZj()) {
                ServiceManager.get(ZJNewsService::class.java)?.requestCommentList(params)
                    ?.onSuccessSimple(ResCode.res) { entity: NewsCommentEntity ->
                        // 评论列表数量更新
                        requestCommentCountUpdate()
                        // finishLoadMoreOrRefresh must run before loadList, because loadList moves
                        // the cursor. In the other order, a first page would end the load-more
                        // animation instead of the refresh.
                        finishLoadMoreOrRefresh()
                        loadList(entity.dataList)
                    }?.onError {
                        requestCommentCountUpdate()
                        finishLoadMoreOrRefresh()
                    }?.onFinal()
            } else {
                // The HLCore parameters are merged in only on this non-ZJ path.
                params.addParam(HLCoreUtils.addHlxParams(mNewsEntity) as HashMap<String, Any>)
                // 请求接口
                val flow = when {
                    // 社区评论列表
                    mNewsEntity.isCommunity -> ServiceManager.get(SmartCommunityService::class.java)?.getCommentList(params as HashMap<String, Any?>) as Flow<CustomResponse<NewsCommentEntity>>?
                    else -> XHLNet.create(NewsRequest::class.java).getNewsCommentList(params)
                }

                // Same handling as the ZJ branch: refresh the count, stop the animation, then show
                // the page.
                flow?.onSuccessSimple { entity ->
                    // 评论列表数量更新
                    requestCommentCountUpdate()
                    finishLoadMoreOrRefresh()
                    loadList(entity.dataList)
                }?.onError {
                    requestCommentCountUpdate()
                    finishLoadMoreOrRefresh()
                }?.onFinal()
            }
        }
    }

    /**
     *  完成动画
     */
    fun finishLoadMoreOrRefresh() {
        // An empty cursor means the request that just finished was for the first page.
        if (mLastReplyId.isEmpty()) {
            mSrlRefresher.finishRefresh()
        } else {
            mSrlRefresher.finishLoadMore()
        }
    }

    /**
     *  显示列表
     */
    fun loadList(list: List<NewsCommentEntity.CommentEntity>) {
        // An empty page leaves the rows and the cursor as they are, so the next load-more sends
        // the same cursor again.
        if (list.isEmpty()) {
            return
        }
        val temps = mutableListOf<XHLMultiRcItemEntity>()
        list.forEach {
            // Tags each item with the news-comment type and the entity's sourceType before it is
            // added as a row.
            it.rcItemType = ProviderItemTypeConfigs.NewsComponent.NEWS_COMMENT
            it.sourceType = mNewsEntity.sourceType
            temps.add(it)
        }
        // For the first page, the adapter is created on the first non-empty page and only reset on
        // later refreshes.
        if (mLastReplyId.isEmpty()) {
            val adapter = mAdapter
            if (adapter == null) {
                val newAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                // The provider's reply callback passes replyId and passive reply fields from the
                // item, and it submits only when checkAllowBehavior(0) passes, as the write button
                // requires.
                newAdapter.addItemProvider(NewsCommentItemProvider.of {
                    onCommentSaveCallback = { pack ->
                        if (mNewsEntity.checkAllowBehavior(0)) {
                            onCommentSave(pack.commentPack, pack.dialog, pack.replyId, pack.passiveReplyName, pack.passiveReplyId)
                        }
                    }
                })
                newAdapter.setNewInstance(temps)
                mAdapter = newAdapter
                mRvList.adapter = newAdapter
            } else {
                adapter.setNewInstance(temps)
            }
        } else {
            // Later pages are appended to the existing rows.
            mAdapter?.addData(temps)
        }
        // The cursor moves to the last item of this page. A null replyId becomes "", so the next
        // load would be treated as a first page and replace the list.
        val lastEntity = list.last()
        mLastReplyId = lastEntity.replyId ?: ""
        mLastCreateTime = lastEntity.createTime ?: ""
    }

    /**
     *  点击写评论事件
     */
    private fun onWriteCommentClick() {
        // 如果初始化未完成中断询问
        if (!this::mNewsEntity.isInitialized) {
            return
        }
        // The same behaviour check that guards replies from list items.
        if (!mNewsEntity.checkAllowBehavior(0)) {
            return
        }
        if (!XHLUserUtil.isLogin()) {
            // Users who are not logged in see the dialog only once the login callback runs.
            startLogin {
                onShowCommentDialogFragment()
            }
        } else {
            onShowCommentDialogFragment()
        }
    }

    /**
     * 评论输入框弹出
     */
    private fun onShowCommentDialogFragment() {
        // The dialog is obtained by navigation with empty UI parameters. If the result is not a
        // BottomCommentDialogFragment, nothing is shown and no callback is set.
        val dialog = PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
            .putSerializable(
                "BottomCommentDialogFragment.uiParams",
                BottomCommentDialogFragment.ofUiParams {

                }
            )
            .navigate() as? BottomCommentDialogFragment
        dialog?.show(supportFragmentManager, "BottomCommentDialogFragment")
        // Each commit first passes the bind-phone check and is then saved as a top-level comment,
        // with the reply fields left at their empty defaults.
        dialog?.commitCallback = {
            it.run {
                // 检测绑定手机号
                XHLUserUtil.toBindPhoneOrNext {
                    // 提交评论
                    onCommentSave(this, dialog)
                }
            }
        }
    }

    /**
     *  提交评论
     */
    fun onCommentSave(
        pack: BottomCommentDialogFragment.CommentContent,
        dialog: BottomCommentDialogFragment,
        replyId: String = "",
        passiveReplyName: String = "",
        passiveReplyId: String = ""
    ) {
        // Shared by top-level comments and replies from list items. Only a reply passes a
        // non-empty replyId.
        pack.run {
            // Empty content stops here, before any upload or request.
            if (content.isEmpty()) {
                toast("您还没有输入评论内容!")
                return
            }
            val imageFilePath = this.imageFilePath
            // 上传图片
            if (!imageFilePath.isNullOrEmpty()) {
                // The image is uploaded first and its returned URL is sent as "img". If the upload
                // fails, the dialog is told the commit failed and nothing is posted.
                XHLUploadFileUtil.uploadFile(imageFilePath, object : XHLUploadFileUtil.UploadListener {
                    override fun onSuccess(fileUrl: String) {
                        onRequestCommentSave(
                            pack,
                            dialog,
                            replyId,
                            passiveReplyName,
                            passiveReplyId,
                            fileUrl
                        )
                    }

                    override fun onFailure(throwable: Throwable) {
                        dialog.onCommitFailed()
                        toast(com.teltavia.basecomponent.R.string.base_uploading_image_failed)
                    }

                    override fun onProgress(current: Long, total: Long) {

                    }
                })
            } else {
                // Without an image, imageUrl keeps its "" default.
                onRequestCommentSave(pack, dialog, replyId, passiveReplyName, passiveReplyId)
            }
        }
    }

    /**
     *  请求提交评论
     */
    private fun onRequestCommentSave(
        pack: BottomCommentDialogFragment.CommentContent,
        dialog: BottomCommentDialogFragment,
        replyId: String = "",
        passiveReplyName: String = "",
        passiveReplyId: String = "",
        imageUrl: String = ""
    ) {
        // The sourceId depends on the case. Community items use id, and the two appIds checked use
        // sourceId. Every other case takes the first available of infoClassifyId, sourceId,
        // informationId and id, tried in that order.
        lifecycleScope.launch {
            val params = paramMap(
                "title" to (mNewsEntity.title ?: ""),
                "sourceId" to when {
                    mNewsEntity.isCommunity -> mNewsEntity.id
                    Configs.appId == "22" || Configs.appId == "9" -> mNewsEntity.sourceId
                    else -> mNewsEntity.infoClassifyId.alternative(mNewsEntity.sourceId.alternative(mNewsEntity.informationId.alternative(mNewsEntity.id)))
                },
                "sourceType" to mNewsEntity.sourceType,
                "place" to (pack.location ?: ""),
                "lat" to Configs.lat,
                "lng" to Configs.lng,
                "replyId" to replyId,
                "passiveReplyName" to passiveReplyName,
                "passiveReplyId" to passiveReplyId,
                "content" to pack.content,
                "isAnonymous" to pack.anonymous,
                "img" to imageUrl,
                "communityId" to ServiceManager.get(SmartCommunityService::class.java)?.getCommunityId(),
                "v" to 1
            )
            // The HLCore parameters are added to every submit, whichever service receives it.
            params.addParam(HLCoreUtils.addHlxParams(mNewsEntity) as HashMap<String, Any>)
            // 请求接口
            val flow = when {
                // Community items are saved through SmartCommunityService, and all other items
                // through NewsService.
                mNewsEntity.isCommunity -> ServiceManager.get(SmartCommunityService::class.java)?.requestCommentSave(params as HashMap<String, Any?>) as Flow<CustomResponse<IntegralEntity>>?
                else -> ServiceManager.get(NewsService::class.java)?.requestCommentSave(params)
            }
            // Response codes 0 and 1 are both passed to the success block.
            flow
                ?.onSuccess(listOf(0, 1)) { entity ->
                    val healthEntity = entity.data
                    // An accepted code with null data is still handled as a failure.
                    if (healthEntity != null) {
                        dialog.onCommitSucceed()
                        // Only code 0 posts the incremented count on EventBus and reloads the
                        // first page. With code 1, the dialog still succeeds but the list stays as
                        // it is.
                        if (entity.code != 1) {
                            EventBus.getDefault().post(NewsCommentEventEntity(mCommentCount.increaseNumber(1)))
                            requestFirstPage()
                        }
                        // 显示积分获得弹框
                        healthEntity.point?.let {
                            // When the response carries points, the integral prompt replaces the
                            // plain success toast. Both use the server message or the default
                            // text.
                            XHLUserUtil.showIntegralAcquiredPrompt(
                                (entity.message).orElse(getString(com.teltavia.basecomponent.R.string.base_comment_succeed)),
                                it
                            )
                        } ?: run {
                            // 显示提交成功toast
                            toast((entity.message.alternative(getString(com.teltavia.basecomponent.R.string.base_comment_succeed))))
                        }
                        // 评论列表数量更新
                        requestCommentCountUpdate()
                    } else {
                        // Data missing from the response resets the dialog through onCommitFailed
                        // and shows the default failure text.
                        dialog.onCommitFailed()
                        toast(com.teltavia.basecomponent.R.string.base_comment_failed)
                    }
                }?.onErrorFull { _, errMsg, _ ->
                    dialog.onCommitFailed()
                    // On a request error, the server message is shown if present, with the default
                    // failure text as the alternative.
                    toast(errMsg.alternative(getString(com.teltavia.basecomponent.R.string.base_comment_failed)))
                }?.onFinal()
        }
    }

    /**
     * 更新评论数量
     */
    fun requestCommentCountUpdate() {
        // Only a true isHLCoreNews uses the reply-count endpoint. A false or null value uses the
        // business detail endpoint.
        if (mNewsEntity.isHLCoreNews == true) {
            requestInformationDetailHLCore()
        } else {
            requestInformationDetailOld()
        }
    }

    /**
     *  获取新闻详情：HLCore 接口
     */
    private fun requestInformationDetailHLCore() {
        lifecycleScope.launch {
            // This endpoint returns the count as an Int, which goes straight to setCommentCount.
            XHLNet.create(NewsRequest::class.java)
                .getReplyCount(
                    paramMap(
                        "infoClassifyId" to (mNewsEntity.infoClassifyId ?: ""),
                        "informationId" to (mNewsEntity.informationId ?: ""),
                        "produceId" to (mNewsEntity.globalConfig?.id ?: ""),
                        "columnsId" to (mNewsEntity.columnsId ?: ""),
                        "sourceId" to mNewsEntity.id.alternative(mNewsEntity.informationId.alternative(mNewsEntity.sourceId.alternative(mNewsEntity.globalConfig?.id))),
                        "sourceType" to mNewsEntity.sourceType
                    )
                )
                .onSuccessSimple { entity: Int ->
                    // 得到评论总数并设置
                    setCommentCount(entity.toString())
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     *  获取新闻详情：NewsService 接口
     */
    private fun requestInformationDetailOld() {
        // If NewsService is not available, the coroutine ends and the label is left unchanged.
        lifecycleScope.launch {
            // 获取组件化服务
            val service = ServiceManager.get(NewsService::class.java) ?: return@launch
            // 请求接口
            service.requestBusinessDetail(
                paramMap(
                    "sourceId" to mNewsEntity.id.alternative(
                        mNewsEntity.infoClassifyId.alternative(
                            mNewsEntity.sourceId.alternative(
                                mNewsEntity.globalConfig?.id
                            )
                        )
                    ), "sourceType" to mNewsEntity.sourceType
                )
            )
                ?.onSuccessSimple { businessDetailEntity ->
                    // 得到评论总数并设置
                    setCommentCount(businessDetailEntity.replyCount.alternative("0"))
                }?.onError(false)?.onFinal()
        }
    }

}
