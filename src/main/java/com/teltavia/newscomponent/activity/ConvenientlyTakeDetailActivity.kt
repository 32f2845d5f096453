/*
 * Shows one "conveniently take" item whose JSON arrives in the intent, with a top list fetched by
 * the item's id, a comment list, a praise button, and a bottom bar for writing comments, opening
 * the full comment list and sharing. initView parses the extra into convenientlyTakeEntity. Each
 * request first copies that entity's fields into one of the lazily created request beans, then
 * calls NewsRequest in a coroutine on lifecycleScope. onCreate must run initView before the detail
 * request and the integral step, because both read the entity. A new comment goes through a login
 * check, the dialog, an optional image upload and the save, and the comment list then reloads.
 */
package com.teltavia.newscomponent.activity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.http.XHLNet
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLWebBottomView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ConvenientlyTakeAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.ConvenientlyTakeEntity
import com.teltavia.newscomponent.rc.provider.NewsCommentItemProvider
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ConvenientlyTakeDetailActivity : BaseActivity() {
    private val request: NewsRequest by lazy { XHLNet.create(NewsRequest::class.java) }
    private val groupComment: Group by lazy { findViewById(R.id.group_comment) }
    private val rcTopAdapter: ConvenientlyTakeAdapter by lazy { ConvenientlyTakeAdapter() }
    private val rcTop: XHLRecycleview by lazy { findViewById(R.id.rc_top) }
    /**
     * Backing list for rcTopAdapter. It is cleared and refilled on each detail response, so it
     * only ever holds the latest result.
     */
    private val topList: MutableList<ConvenientlyTakeEntity> by lazy { mutableListOf() }
    /**
     * Stays null when the intent carries no "conveniently_take_detail_params_key" extra. Every
     * `?.apply` fill step is then skipped, and the beans send their defaults, mostly empty
     * strings.
     */
    private var convenientlyTakeEntity: ConvenientlyTakeEntity? = null
    private val ivZan: ImageView by lazy { findViewById(R.id.ivnewszan) }
    private val tvZanNum: TextView by lazy { findViewById(R.id.tvpraiseCount) }
    /**
     * Assigned in initView. onResume runs after onCreate, so requestCommentList finds it already
     * set.
     */
    private lateinit var commentAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>
    private val rcComment: XHLRecycleview by lazy { findViewById(R.id.rc_comment) }
    private val bottomBar: XHLWebBottomView by lazy { findViewById(R.id.bottom_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conveniently_take_detail)
        initView()
        requestConvenientlyTakeDetail()
        // Integral is only increased when the config flag is on and the intent yielded an entity.
        if (NewsComponentConfigs.convenientlyTakeIntegralEnabled) {
            convenientlyTakeEntity?.let { it ->
                XHLUserUtil.increaseIntegral(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and again each time the screen returns to the foreground, for
        // example back from the comment list page. The comments are therefore reloaded every time.
        requestCommentList()
    }

    private fun initBottomBar() {
        bottomBar?.apply {
            writeCommentClickCallback = {
                onWriteCommentClick()
            }
            commentClickCallback = {
                onCommentClick()
            }
            shareClickCallback = {
                //onlyShare true显示分享
                onShare(true)
            }
        }
    }

    private fun onWriteCommentClick() {
        val isLogin = XHLDb.user().login
        when {
            // A logged-out user is routed to login, with the dialog step handed to startLogin as
            // its block instead of being opened directly.
            !isLogin -> startLogin { onShowCommentDialogFragment() }
            else -> onShowCommentDialogFragment()
        }
    }

    private fun onShowCommentDialogFragment() {
        // The dialog is looked up by key and cast with as?. If the result is not a
        // BottomCommentDialogFragment, nothing is shown and no commit callback is attached.
        val dialogFragment = PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
            .navigate() as? BottomCommentDialogFragment
        if (null != dialogFragment) {
            dialogFragment.showInTopActivity("BottomCommentDialogFragment")
        }
        dialogFragment?.commitCallback = { commentContent ->
            getBeanCommentSave(commentContent, dialogFragment)
        }
    }

    private fun onCommentClick() {
        // Passes the entity, which may be null, as the serializable extra "NewsEntity". initView
        // has already copied id into its sourceId.
        Router.with(this).host("news").path("news.NewsCommentListActivity")
            .putSerializable("NewsEntity", convenientlyTakeEntity).forward()
    }

    private fun onShare(onlyShare: Boolean = false) {
        convenientlyTakeEntity?.apply {
            // Takes the first comma-separated image. For example, "a.jpg,b.jpg" gives "a.jpg", and
            // a null imgs becomes "" split into [""], so firstImg is "".
            val firstImg =
                (imgs ?: "").split(",").getOrElse(0) { "" }
            val otherParams = ShareDialogEntity.OtherParams(
                sourceId = id ?: "",
                sourceType = sourceType ?: "",
                praised = 1 == isPraised
            )
            val shareParams = ShareDialogEntity.ShareParams(
                shareUrl = shareUrl ?: "",
                shareTitle = (shareTitle ?: "").alternative(AppUtils.getAppName() + getString(R.string.take_share_title)),
                shareDescription = (shareContent ?: "").alternative(content),
                shareImageUrl = (shareImgUrl ?: "").alternative(firstImg),
                shareUrlQQ = shareUrlQQ ?: "",
                shareUrlQZone = shareUrlQzone ?: "",
                shareUrlWX = shareUrlWx ?: "",
                shareUrlWXMoments = shareUrlWxMoments ?: "",
                shareUrlWeibo = shareUrlWeibo ?: ""
            )
            val shareDialogEntity =
                ShareDialogEntity(otherParams, shareParams)
            // Report is added first, then the social items are inserted at index 0. For example,
            // socials [A, B] produce [A, B, Report].
            val shareItemList = arrayListOf<ShareItemType>()
            if (onlyShare.not()) shareItemList.add(ShareItemType.Report)
            shareItemList.addAll(0, ShareItemType.socializeList())
            // If no ShareService is registered, get returns null and no dialog appears.
            ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
                supportFragmentManager, shareDialogEntity, shareItemList
            )
        }
    }

    private fun initView() {
        convenientlyTakeEntity = intent.getStringExtra("conveniently_take_detail_params_key")?.let {
            it.toObject(ConvenientlyTakeEntity::class.java)
        }
        // Copies id into sourceId so that the entity forwarded to the comment list page carries
        // the source id.
        convenientlyTakeEntity?.sourceId = (convenientlyTakeEntity?.id)
        ivZan?.setOnClickListener {
            // A selected icon means the item is already praised, so only a toast is shown. This
            // screen selects the icon only after a successful praise request.
            if (ivZan?.isSelected == true) {
                ToastUtils.showShort("已点赞")
            } else {
                requestPraise()
            }
        }
        rcTop?.adapter = rcTopAdapter
        commentAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
            addItemProvider(NewsCommentItemProvider.of {
                // A comment saved from within a comment row reloads this screen's list.
                onCommentSaveCallback = { requestCommentList() }
            })
        }
        rcComment?.adapter = commentAdapter

        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.iv_share)?.setOnClickListener {
            onShare()
        }
        initBottomBar()
    }

    //点赞
    private val beanPraise by lazy { BeanPraise(type = "0") }

    /**
     * Despite its name, this returns nothing. It refreshes the shared beanPraise from the entity,
     * and when the entity is null the bean keeps its earlier values.
     */
    fun getBeanPraise() {
        convenientlyTakeEntity?.apply {
            beanPraise.userId = userId ?: ""
            beanPraise.title = content ?: ""
            beanPraise.type = "0"
            beanPraise.sourceId = id ?: ""
            beanPraise.sourceType = sourceType ?: ""
        }
    }

    private fun requestPraise() {
        getBeanPraise()
        lifecycleScope.launch {
            request.praiseConvenientlyTake(
                paramMap(
                    "userId" to beanPraise.userId,
                    "title" to beanPraise.title,
                    "type" to beanPraise.type,
                    "sourceId" to beanPraise.sourceId,
                    "sourceType" to beanPraise.sourceType
                )
            ).onSuccess(mutableListOf(1)) {
                ivZan.isSelected = true
                // Adds one to the shown count. Text that is not a number counts as 0, so "12"
                // becomes "13" and "" becomes "1".
                tvZanNum.text = ((tvZanNum.text.toString().toIntOrNull() ?: 0) + 1).toString()
            }.onError(false).onFinal()
        }
    }

    //评论列表
    private val beanCommentList by lazy { BeanCommentList(lastReplyId = "") }

    private fun requestCommentList() {
        getRequestCommentListBean()
        // The empty handler swallows any uncaught exception from this coroutine, unlike the other
        // launches in this class.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            request.getNewsCommentList(
                paramMap(
                    "sourceId" to beanCommentList.sourceId,
                    "sourceType" to beanCommentList.sourceType,
                    "lastReplyId" to ""
                )
            ).onSuccessSimple { entity ->
                val list = entity.dataList
                // Each comment takes the comment row (NewsCommentItemProvider), as on the comment list page.
                list.forEach { it.rcItemType = ProviderItemTypeConfigs.NewsComponent.NEWS_COMMENT }
                // Replaces all rows with the new page, after the loop above has tagged every item
                // with the comment row type.
                commentAdapter.setList(list)
                // The comment section is hidden when the list is null or empty.
                groupComment.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }.onError(false).onFinal { }
        }
    }

    open fun getRequestCommentListBean() {
        convenientlyTakeEntity?.apply {
            beanCommentList.sourceId = id ?: ""
            beanCommentList.sourceType = sourceType ?: ""
        }
    }


    private val beanConvenientlyTakeDetail by lazy {
        // Per the field's doc, type "3" selects the conveniently-take detail.
        BeanConvenientlyTakeDetail(type = "3", lastId = "")
    }

    private fun requestConvenientlyTakeDetail() {
        fillBeanConvenientlyTakeDetail()
        lifecycleScope.launch {
            // The list endpoint is queried with shootInfoId set to the entity id, and its dataList
            // fills the top adapter.
            request.getConvenientlyTakeList(
                paramMap(
                    "v" to beanConvenientlyTakeDetail.v,
                    "shootInfoId" to beanConvenientlyTakeDetail.shootInfoId,
                    "type" to beanConvenientlyTakeDetail.type,
                    "lastId" to beanConvenientlyTakeDetail.lastId
                )
            ).onSuccessSimple { list ->
                topList.clear()
                // Clearing before adding keeps repeated calls from stacking duplicate rows.
                topList.addAll(list.dataList)
                rcTopAdapter.setList(topList)
            }.onError(false).onFinal()
        }
    }

    /**
     * Resets v, type and lastId on each call. If the entity is null, shootInfoId and v stay at
     * their defaults, so v is sent as "".
     */
    private fun fillBeanConvenientlyTakeDetail() {
        convenientlyTakeEntity?.apply {
            beanConvenientlyTakeDetail.shootInfoId = id ?: ""
            beanConvenientlyTakeDetail.v = "1"
            beanConvenientlyTakeDetail.type = "3"
            beanConvenientlyTakeDetail.lastId = ""
        }
    }


    /**
     * One bean is shared by every save, and each call overwrites its per-comment fields. lng, lat
     * and v keep the values they had when the bean was first created.
     */
    private val beanCommentSave by lazy { BeanCommentSave() }
    open fun getBeanCommentSave(
        commentContent: BottomCommentDialogFragment.CommentContent,
        dialog: BottomCommentDialogFragment,
        replyId: String = "", passiveReplyName: String = "", passiveReplyId: String = ""
    ) {
        convenientlyTakeEntity?.apply {
            beanCommentSave.sourceId = id ?: ""
            beanCommentSave.sourceType = sourceType ?: ""
            beanCommentSave.columnsType = sourceType ?: ""
        }
        // A null location is sent as an empty place.
        beanCommentSave.content = commentContent.content
        beanCommentSave.place = commentContent.location ?: ""
        beanCommentSave.isAnonymous = commentContent.anonymous
        // The dialog path passes no reply arguments, so replyId, passiveReplyName and
        // passiveReplyId are all "".
        beanCommentSave.replyId = replyId
        beanCommentSave.passiveReplyName = passiveReplyName
        beanCommentSave.passiveReplyId = passiveReplyId
        val imagePath = commentContent.imageFilePath
        when {
            // Without an image, img is cleared so that no URL from an earlier save is resent, and
            // the save starts at once.
            imagePath.isNullOrEmpty() -> {
                beanCommentSave.img = ""
                requestCommentSave(dialog)
            }
            else -> {
                // With an image, the save runs only from onSuccess once the upload has returned a
                // URL. This listener overrides no other callback.
                XHLUploadFileUtil.uploadFile(
                    imagePath ?: "",
                    object : XHLUploadFileUtil.UploadListener {
                        override fun onSuccess(fileUrl: String) {//图片上传成功被调用
                            beanCommentSave.img = fileUrl
                            requestCommentSave(dialog)
                        }
                    })
            }
        }
    }

    private fun requestCommentSave(dialog: BottomCommentDialogFragment) {
        lifecycleScope.launch {
            request.saveComment(
                paramMap(
                    "sourceId" to beanCommentSave.sourceId,
                    "sourceType" to beanCommentSave.sourceType,
                    "place" to beanCommentSave.place,
                    "lng" to beanCommentSave.lng,
                    "lat" to beanCommentSave.lat,
                    "replyId" to beanCommentSave.replyId,
                    "passiveReplyName" to beanCommentSave.passiveReplyName,
                    "passiveReplyId" to beanCommentSave.passiveReplyId,
                    "content" to beanCommentSave.content,
                    "isAnonymous" to beanCommentSave.isAnonymous,
                    "img" to beanCommentSave.img,
                    "columnsType" to beanCommentSave.columnsType,
                    "v" to beanCommentSave.v
                )
            ).onSuccess(mutableListOf(1)) {
                // On success the dialog closes and the list reloads, so the new comment appears.
                dialog.dismiss()
                requestCommentList()
            }.onError(false) {
                // Both the error and final handlers make the dialog cancelable again, so the user
                // can close it after a failed save.
                dialog.isCancelable = true
            }.onFinal {
                dialog.isCancelable = true
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Mutable holder reused across praise requests. Each field is sent as a same-named map entry.
     */
    class BeanPraise(
        var userId: String = "",
        var type: String = "",
        var title: String = "",
        var sourceId: String = "",
        var sourceType: String = ""
    )

    /**
     * Filled by getRequestCommentListBean before each list request. lastReplyId is not read there,
     * because the request sends "" directly.
     */
    class BeanCommentList(
        /**传递到详情或者评论的 值*/
        var sourceId: String = "",
        /**模块类型*/
        var sourceType: String = "",
        var lastReplyId: String = ""
    )

    class BeanConvenientlyTakeDetail(
        var shootInfoId: String = "",
        var v: String = "",
        /** 0:新闻、1:图鉴、2:专题、3:顺手拍详情、4:顺手拍专辑*/
        var type: String = "",
        var lastId: String = ""
    )

    /**
     * lng and lat take the values in Configs when the instance is created. v defaults to "2",
     * while the detail request uses "1".
     */
    class BeanCommentSave(
        var sourceId: String = "",
        var sourceType: String = "",
        var place: String = "",
        var lng: String = Configs.lng,
        var lat: String = Configs.lat,
        var replyId: String = "",
        var passiveReplyName: String = "",
        var passiveReplyId: String = "",
        var content: String = "",
        var isAnonymous: Boolean = false,
        var img: String = "",
        var columnsType: String = "",
        var v: String = "2"
    )
}
