/*
 * Binds one row of a moments-style feed onto a RecyclerView view holder and wires up that row's
 * clicks. convert picks a path by item type. A MomentsParamsDataLisInfo goes straight to
 * baseConvert. For a NewsListEntity, the first NewsEntity is turned into a
 * MomentsParamsDataLisInfo through a Gson round trip, stored in toObject, and then bound the same
 * way. baseConvert fills the header, review status, text, comments, praises, topics and video
 * views, and attaches click handlers. Those handlers open popups or dialogs, navigate with Router,
 * or start launcher objects in a lifecycle scope, passing this provider and the row position so
 * results can be applied back to the list. The public flags are read at bind or click time, so set
 * them before rows are bound.
 */
package com.teltavia.circlecomponent.rcprovider

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.entity.component.CommentsDatasInfo
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.component.PraisesAndCommentDatasInfo
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.checkImageUrlResolvingPower
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.setVisibleSafe
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleCommentRcAdapter
import com.teltavia.circlecomponent.adapter.FriendCircleOfficalReplyRcAdapter
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.customview.FindDianZanView
import com.teltavia.circlecomponent.customview.FindTopNameAndContentView
import com.teltavia.circlecomponent.utils.FindCommentUtils
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * 朋友圈公共的UI内容，比如一行的数据加载的布局。
 */
abstract class FriendCircleBaseRcProvider<T> : XHLBaseItemProvider<T>() {

    /**
     * 是否使用这个组件里面的跳转，还是通过外部降级的跳转
     */
    var gotoWithThisComponent = false

    /**
     * 是否展示全部赞过的手
     */
    var isShowAllZan = false
    /**
     * Both baseConvert branches and the comment-popup click overwrite this. It therefore points at
     * the holder most recently bound or opened, not necessarily the row the user is acting on.
     */
    internal var recordLastViewHolder: BaseViewHolder? = null
    var useInDetailActivity = false

    /**
     * The delete button appears only when this is true and the item's isMine is "1". In that case
     * the follow icon is also hidden.
     */
    var isShowDelete = true

    /**
     * 是否点击item需要跳转详情
     *
     * false:使用在详情的时候，不需要跳转详情
     */
    var clickItemNeedGotoDetail = true

    /**
     * 是否允许用户直接回复评论区的item 比如 我评论等列表 不需要回复评论区的成员 那么这个设置为false
     */
    var isAllowClickCommentItemToReply = true

    /**
     * 设置评论区的评论最大展示个数
     */
    var maxCommentCount: Int = FriendCircleConstans.MAX_COMMENT_COUNT_IN_LIST
    private var lastDataMoment: MomentsParamsDataLisInfo? = null

    /**
     * 记录下动态的其他信息。
     */
    var toObject = MomentsParamsDataLisInfo()

    /**
     * 评论区回调，参数格式为 "position,id"，重新获取该条动态的详情
     */
    private val commonFun: (String) -> Unit = {
        val list = it.split(",")
        if (list.size == 2) {
            // The input must be "position,id". For example, "3,abc" refreshes row 3 with id "abc",
            // while "3,a,b" splits into three parts and is ignored. A non-numeric first part makes
            // toInt throw.
            getMomentsDetail(list[0].toInt(), list[1])
        }
    }


    /**
     * 公共的：一行数据的绑定
     *
     */
    open fun baseConvert(helper: BaseViewHolder, data: MomentsParamsDataLisInfo) {

        // Starts empty, so a null or empty commentsDatas leaves the nested comment list with no
        // items.
        val sourceCommentsDatasInfos: MutableList<CommentsDatasInfo> = ArrayList()
        helper.getViewOrNull<TextView>(R.id.ipTv).isShowIpView(data.ipLocal)

        // 头像
        helper.getViewOrNull<CircleImageView>(R.id.iv_headPic)?.load(data.userAvatar, PersonalHeadLoadOptions)
        // The avatar click does nothing unless JUMP_OTHER_ZONE is set. The item decides between
        // opening the author's zone with userId and handing the click to the outer child-click
        // listener with layoutPosition. The second path needs an attached adapter because of the
        // !! on getAdapter().
        helper.getViewOrNull<CircleImageView>(R.id.iv_headPic)?.let {
            helper.getViewOrNull<CircleImageView>(R.id.iv_headPic)?.setOnClickListener {
                if (FriendCircleConstans.JUMP_OTHER_ZONE) {
                    if (data.isNavigatorWhenClickHeadImg) {
                        Router.with(
                            context
                        )
                            .host("friendcircle")
                            .path("津友圈我的空间")
                            .putString("zoneparams", data.userId)
                            .navigate()
                    } else {
                        // 继续交给外部的onChildViewClick方法
                        getProviderItemClick().onChildViewClick(
                            getAdapter()!!,
                            helper.layoutPosition,
                            it
                        )
                    }
                }
            }
        }

        // 昵称

        if (!TextUtils.isEmpty(data.userNickname)) {
            // Text is set in both branches because holders are recycled. Without the clear, an
            // empty nickname would show the previous row's name.
            helper.getViewOrNull<XHLTextView>(R.id.tvuserName)
                ?.text = data.userNickname
        } else {
            helper.getViewOrNull<XHLTextView>(R.id.tvuserName)?.text = ""
        }
        // 可以是普通，也可以是置顶
        val lLSetTop = helper.getViewOrNull<LinearLayout>(R.id.lLSetTop)
        // The pin row needs the exact value "1" as well as isShowTop. isShowTop is a protected val
        // fixed at true, so only the item data decides here.
        if (!TextUtils.isEmpty(data.isSetTop) && data.isSetTop == "1" && isShowTop) {
            lLSetTop?.visibility = View.VISIBLE
        } else {
            lLSetTop?.visibility = View.GONE
        }
        // This runs before later steps that may touch the same views. It can hide ivTopicComment,
        // after convert has already made that view visible for moment items.
        setReviewStatus(helper, data)
        // A blank authTag clears the text and hides the badge icon, so a recycled row does not
        // keep another author's tag.
        if (!data.authTag.isNullOrBlank()) {
            helper.getViewOrNull<TextView>(R.id.authTagTv)?.text = data.authTag
            helper.getViewOrNull<View>(R.id.authTagIv)?.visibility = View.VISIBLE
        } else {
            helper.getViewOrNull<TextView>(R.id.authTagTv)?.text = ""
            helper.getViewOrNull<View>(R.id.authTagIv)?.visibility = View.GONE
        }
        // The timestamp is written inside this block, so layouts without ivFindFollow never fill
        // tvTopicTime.
        val ivFindFollow: ImageView? = helper.itemView.findViewById(R.id.ivFindFollow)
        if (ivFindFollow != null) {
            val friendCircleBuilder = FriendCircleBuilder.instance
            if (friendCircleBuilder?.isNeedSubscribeUi == true) {// 是否需要展示关注按钮
                // The icon is chosen by followStatus: 0 loads the follow icon and any other value
                // loads the followed icon. The visibility set here is then replaced below.
                if (data.followStatus == 0) {// 未关注
                    ivFindFollow.visibility = View.VISIBLE
                    ivFindFollow.load(R.drawable.icon_find_follow)
                } else {// 已经关注
                    ivFindFollow.visibility = View.VISIBLE
                    ivFindFollow.load(R.drawable.icon_find_followed)
                }

                // This is the final visibility decision for the follow icon. It shows only when
                // isShowSubscribeImg is set and the signed-in user is not the author, so the
                // user's own posts never show it.
                ivFindFollow.visibility = if (data.isShowSubscribeImg && XHLUserUtil.userInfo.userId != data.userId) View.VISIBLE else View.GONE
            } else {
                ivFindFollow.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(data.timestamp)) {
                helper.getViewOrNull<XHLTextView>(R.id.tvTopicTime)
                    ?.setText(data.timestamp)
            }
        }

        // This runs after the follow logic, so for the user's own posts the visible delete button
        // wins and the follow icon is forced to GONE.
        if (isShowDelete && !TextUtils.isEmpty(data.isMine) && data.isMine == "1") {
            helper.getViewOrNull<View>(R.id.tvTopicDel)?.visibility = View.VISIBLE
            helper.getViewOrNull<View>(R.id.ivFindFollow)?.visibility = View.GONE
        } else {
            helper.getViewOrNull<View>(R.id.tvTopicDel)?.visibility = View.GONE
        }

        // The location row is hidden when place is empty. The text view is then left untouched
        // because its container is gone.
        if (!TextUtils.isEmpty(data.place)) {
            helper.getViewOrNull<XHLTextView>(R.id.tvTopicLocation)?.setText(data.place)
            helper.getViewOrNull<LinearLayout>(R.id.lLTopicLocation)?.visibility =
                View.VISIBLE
        } else {
            helper.getViewOrNull<LinearLayout>(R.id.lLTopicLocation)?.visibility =
                View.GONE
        }

        // Content is preferred and title is the fallback. For example, content "" with title "Hi"
        // shows "Hi", and both empty hides the view.
        helper.getViewOrNull<XHLTextView>(R.id.tvTopicContent)?.let {
            if (!TextUtils.isEmpty(data.content)) {
                it.text = data.content
                it.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.title)) {
                it.text = data.title
                it.visibility = View.VISIBLE
            } else {
                it.text = ""
                it.visibility = View.GONE
            }

        }

        // 评论区域
        if (data.commentsDatas != null && data.commentsDatas!!.size > 0) {
            sourceCommentsDatasInfos.addAll(data.commentsDatas!!)
        }

        // 点赞和评论
        helper.getViewOrNull<LinearLayout>(R.id.llShowZanAndComment)?.let {
            // One item flag controls the whole praise-and-comment block, independent of whether
            // comments or praises exist.
            when {
                data.isShowCommentAndPraise -> {
                    it.visibility = View.VISIBLE
                }
                else -> {
                    it.visibility = View.GONE
                }
            }
        }

        // A new comment adapter is built on every bind and replaces the nested list's adapter. It
        // gets the row position and commonFun, so a comment item can ask for this row's detail to
        // be reloaded by sending "position,id".
        val commentsParamsDataListAdapter = FriendCircleCommentRcAdapter(helper.getXHLPosition(this), commonFun, data.id ?: "")
        commentsParamsDataListAdapter.setAllowClickCommentItemToReply(isAllowClickCommentItemToReply)
        commentsParamsDataListAdapter.setMaxCommentCount(maxCommentCount)

        /**
         * 不要获取焦点
         */
        helper.getViewOrNull<RecyclerView>(R.id.mlvShowFindComment)?.run {
            this.isFocusableInTouchMode = false
            this.adapter = commentsParamsDataListAdapter
        }

        val temp = sourceCommentsDatasInfos.toMutableList()

        // Choosing the visible comments depends on maxCommentCount. If it is 10 and the SHOW_10
        // flag is off, the full list is shown. For -1 the full list is also shown. Otherwise the
        // list is cut to the first maxCommentCount when enough exist. For example, a max of 5 with
        // 8 comments shows 5, and a max of 5 with 3 comments shows 3. A value of 0 gives an empty
        // list.
        if (maxCommentCount == 10 && !FriendCircleConstans.SHOW_10_COMMENT_WHEN_EQUAL_10) {
            commentsParamsDataListAdapter.setList(temp)
        } else if (maxCommentCount != -1) {
            if (maxCommentCount <= temp.size) {
                val subList: List<CommentsDatasInfo> = temp.subList(0, maxCommentCount)
                commentsParamsDataListAdapter.setList(subList)
            } else {
                commentsParamsDataListAdapter.setList(temp)
            }
        } else {
            commentsParamsDataListAdapter.setList(temp)
        }

        // This reads the adapter's data after setList, so the reply area hides when truncation or
        // input leaves nothing to show.
        helper.getViewOrNull<View>(R.id.llHuifu)?.let {
            it.visibility =
                if (commentsParamsDataListAdapter.data.size > 0) View.VISIBLE else View.GONE
        }

        // The "more" link appears once the total reaches the limit (>=). For example, a max of 3
        // with exactly 3 comments still shows it. The loop caps temp at 10 entries. The link's
        // click works out the position at click time and opens the detail through jumpEvent.
        if (maxCommentCount > 0 && temp.size >= maxCommentCount) {
            /**
             * 如果多了 就折叠 只 显示10条 多余10条展示更多
             */
            while (temp.size > 10) {
                temp.removeAt(10)
            }
            helper.setVisibleSafe(R.id.llShowFindComment, View.VISIBLE)
            helper.getViewOrNull<View>(R.id.llgoToMoreFindComment)?.setOnClickListener {
                val position = helper.getXHLPosition(this)
                jumpEvent(position, data)
            }
        } else {
            helper.setVisibleSafe(R.id.llShowFindComment, View.GONE)
        }
        // The comment count text and the bottom comment-list link come from the same item.
        setCommentCountTv(helper, data)

        setCommentBottomClick(helper, data)
        /**
         * 设置能否赞过
         */
        val findZan =
            helper.getViewOrNull<XHLImageView>(R.id.ivFindZan)
        val findDianZanView =
            helper.getViewOrNull<FindDianZanView>(R.id.fdzvDianZan)
        // isPraise "1" selects one praise icon and any other value the other. In
        // setPraiseStatusAndClick and the popup, "0" means already praised and "1" means not yet
        // praised.
        if (!TextUtils.isEmpty(data.isPraise) && data.isPraise == ("1")) {
            recordLastViewHolder = helper
            setDianZanData(
                findZan,
                findDianZanView,
                R.drawable.icon_iszanay,
                data
            )
        } else {
            recordLastViewHolder = helper
            setDianZanData(
                findZan,
                findDianZanView,
                R.drawable.icon_iszan,
                data
            )
        }

        // The topic row needs both names and ids. '#' characters are removed from the shown name,
        // so "#Run#" displays as "Run".
        if (data.momentsTopicNames.isNullOrEmpty() || data.momentsTopicIds.isNullOrEmpty()) {
            helper.getViewOrNull<View>(R.id.ll_topic_new)?.disappear()
        } else {
            helper.getViewOrNull<View>(R.id.ll_topic_new)?.show()
            helper.getViewOrNull<TextView>(R.id.tvTopicNameNew)?.text = data.momentsTopicNames.orEmpty().replace("#", "")
        }

        /**
         * 设置是否点赞的状态为赞
         */
        setPraiseStatusAndClick(helper, data, helper.getXHLPosition(this))
        // Topic chips are built from the same topic fields, which setTopicNameData splits and
        // pairs.
        val findTopNameAndContentView =
            helper.getViewOrNull<FindTopNameAndContentView>(R.id.fdzvTopicContent)
        setTopicNameData(findTopNameAndContentView, data)

        // 点击功能
        setOptionImgClick(helper, data)
        // 评论
        val ivTopicComment =
            helper.getViewOrNull<XHLImageView>(R.id.ivTopicComment)
        // Commenting requires login. An item under review (status "1") gets a toast instead of the
        // popup. Otherwise the popup is anchored to this button.
        ivTopicComment?.setOnClickListener {
            if (XHLUserUtil.isLogin()) {
                if (!TextUtils.isEmpty(data.status) && data.status == "1") {
                    ToastUtils.showLong("审核中，暂不能进行评论和点赞操作")
                } else {
                    showCommentMore(
                        it,
                        helper.getXHLPosition(this),
                        data
                    )
                    recordLastViewHolder = helper
                }
            } else {
                context.startLogin()
            }
        }
        // 在此更新 视频
        val rlVideo =
            helper.getViewOrNull<RelativeLayout>(R.id.rlVideo)
        val ivBgPicHorizontal =
            helper.getViewOrNull<XHLImageView>(R.id.ivBgPicHorizontal)
        val ivBgPicVertical =
            helper.getViewOrNull<XHLImageView>(R.id.ivBgPicVertical)
        // If the layout contains a videoPlayer view, it is shown and the cover layout is hidden,
        // even when videoUrl is empty. setUp is called only when that view is an XHLVideoView.
        if (helper.getViewOrNull<View>(R.id.videoPlayer) != null) {
            if (helper.getViewOrNull<View>(R.id.videoPlayer) is XHLVideoView) {
                helper.getViewOrNull<XHLVideoView>(R.id.videoPlayer)
                    ?.setUp(data.videoUrl, false, data.title)
            }
            helper.getViewOrNull<View>(R.id.videoPlayer)?.visibility = View.VISIBLE
            rlVideo?.visibility = View.GONE
        } else {
            if (ObjectUtils.isEmpty(data.videoUrl)) {
                rlVideo?.visibility = View.GONE
            } else {
                rlVideo?.visibility = View.VISIBLE
                // A videoImgDirection of 1 uses the horizontal cover view. Every other value,
                // including 0, uses the vertical one with the error-image load options.
                if (data.videoImgDirection == 1) {
                    ivBgPicHorizontal?.load(
                        data.videoImg?.checkImageUrlResolvingPower(data.detailSuffix),
                        DefaultIconLoadOptions
                    )
                    ivBgPicHorizontal?.visibility = View.VISIBLE
                    ivBgPicVertical?.visibility = View.GONE
                } else {
                    ivBgPicVertical?.load(
                        data.videoImg?.checkImageUrlResolvingPower(data.detailSuffix),
                        DefaultIconLoadOptionsWithError
                    )
                    ivBgPicHorizontal?.visibility = View.GONE
                    ivBgPicVertical?.visibility = View.VISIBLE
                }
                // Tapping the cover opens the player route with the url, the cover and the
                // direction that chose the view above.
                rlVideo?.setOnClickListener {
                    Router.with(context)
                        .host("video")
                        .path("video/normalplayeractivity")
                        .putString("playUrl", data.videoUrl)
                        .putString("coverUrl", data.videoImg)
                        .putInt("videoDirection", data.videoImgDirection)
                        .forward()
                }
            }
        }

        val tvTopicDel = helper.getViewOrNull<View>(R.id.tvTopicDel)
        // The position is computed when delete is tapped, not when the row was bound.
        tvTopicDel?.setOnClickListener { showDelDialog(helper.getXHLPosition(this)) }
        // Official replies are bound last, from momentsOfficialReply.
        setReply(helper, data.momentsOfficialReply)


    }

    /**
     * 是否展示置顶
     */
    protected val isShowTop: Boolean = true

    /**
     * The comment icon is shown for moment items and hidden for news items before baseConvert
     * runs. Item types that match neither branch get only the base binding.
     */
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        val ivTopicCommentNews =
            helper.getViewOrNull<XHLImageView>(R.id.ivTopicComment)

        when (data) {
            // 朋友圈
            is MomentsParamsDataLisInfo -> {
                ivTopicCommentNews?.visibility = View.VISIBLE
                // A followStatus of 0 sends type "1" (follow), and any other value sends "2"
                // (unfollow). A null userId becomes "", which doFollowOrUnFollow ignores.
                helper.getViewOrNull<View>(R.id.ivFindFollow)?.setOnClickListener {
                    val followType = if (data.followStatus == 0) "1" else "2"
                    val userId: String = data.userId ?: ""

                    doFollowOrUnFollow(
                        followType,
                        userId,
                        helper.getViewOrNull<ImageView>(R.id.ivFindFollow),
                        helper.layoutPosition
                    )
                }

                // Follow wiring has to come before or after baseConvert because baseConvert does
                // not set a follow click itself.
                baseConvert(helper, data)
            }
            // 新闻
            is NewsListEntity<*> -> {
                ivTopicCommentNews?.visibility = View.GONE
                // Only the first element is used, and only when it is a NewsEntity. Otherwise the
                // row keeps whatever a previous bind left in its views.
                if (data.`object` != null && data.`object`!!.isNotEmpty() && data.`object`!![0] is NewsEntity) {
                    val newsEntity: NewsEntity = data.`object`!![0] as NewsEntity
                    // The Gson round trip copies fields whose JSON names match into a new
                    // MomentsParamsDataLisInfo. userId is then set from momentsUserId.
                    toObject = GsonUtils.fromJson(
                        GsonUtils.toJson(newsEntity),
                        MomentsParamsDataLisInfo::class.java
                    )
                    toObject.userId = newsEntity.momentsUserId
                    val boundObject = toObject
                    helper.getViewOrNull<View>(R.id.ivFindFollow)?.setOnClickListener {
                        val followType = if (boundObject.followStatus == 0) "1" else "2"
                        val userId: String = boundObject.userId ?: ""
                        doFollowOrUnFollow(
                            followType,
                            userId,
                            helper.getViewOrNull<ImageView>(R.id.ivFindFollow),
                            helper.layoutPosition
                        )
                    }
                    // toObject is replaced on every news bind. The follow click above reads the
                    // object captured when it was bound.
                    baseConvert(helper, toObject)
                }
            }
        }
    }

    /**
     * The group id comes from the RecyclerView's tag, parsed as an Int, and defaults to -1 when
     * there is no tag. A non-numeric tag makes toInt throw.
     */
    private fun setReply(helper: BaseViewHolder, replyList: List<String>?) {
        helper.getViewOrNull<RecyclerView>(R.id.momentsOfficialReplyRc)?.let {
            if (!replyList.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
                var groupId = -1
                if (it.tag != null) {
                    groupId = it.tag.toString().toInt()
                }
                // The reply adapter is created once per RecyclerView and reused across binds. Its
                // groupId is therefore fixed at the value read the first time.
                if (it.adapter == null) {
                    it.adapter = FriendCircleOfficalReplyRcAdapter(groupId)
                }
                (it.adapter as FriendCircleOfficalReplyRcAdapter).run {
                    setList(replyList)
                }
            } else {
                it.visibility = View.GONE
            }
        } ?: run {
            helper.getViewOrNull<RecyclerView>(R.id.momentsOfficialReplyRc)?.visibility = View.GONE
        }


    }

    /**
     * Status mapping: "1" shows the in-review label and may hide the comment button. "3" shows the
     * passed label. "-1" and any other non-empty value show the not-passed label and reject area.
     * Null or empty hides all four views.
     */
    private fun setReviewStatus(holder: BaseViewHolder, data: MomentsParamsDataLisInfo) {
        when {
            !TextUtils.isEmpty(data.status) -> when (data.status) {
                "1" -> {
                    holder.getViewOrNull<View>(R.id.tvReview)?.visibility = View.VISIBLE
                    holder.getViewOrNull<View>(R.id.tvAuthPass)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthNoPass)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.rejectReason)?.visibility = View.GONE
                    if (!FriendCircleConstans.isShowCommentBtn) {
                        holder.getViewOrNull<View>(R.id.ivTopicComment)?.visibility = View.GONE
                    }
                }
                "-1" -> {
                    holder.getViewOrNull<View>(R.id.tvReview)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthPass)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthNoPass)?.visibility = View.VISIBLE
                    holder.getViewOrNull<View>(R.id.rejectReason)?.visibility = View.VISIBLE
                }
                "3" -> {
                    holder.getViewOrNull<View>(R.id.tvReview)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthPass)?.visibility = View.VISIBLE
                    holder.getViewOrNull<View>(R.id.tvAuthNoPass)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.rejectReason)?.visibility = View.GONE
                }

                else -> {
                    holder.getViewOrNull<View>(R.id.tvReview)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthPass)?.visibility = View.GONE
                    holder.getViewOrNull<View>(R.id.tvAuthNoPass)?.visibility = View.VISIBLE
                    holder.getViewOrNull<View>(R.id.rejectReason)?.visibility = View.VISIBLE
                }
            }
            else -> {
                holder.getViewOrNull<View>(R.id.tvReview)?.visibility = View.GONE
                holder.getViewOrNull<View>(R.id.tvAuthPass)?.visibility = View.GONE
                holder.getViewOrNull<View>(R.id.tvAuthNoPass)?.visibility = View.GONE
                holder.getViewOrNull<View>(R.id.rejectReason)?.visibility = View.GONE
            }
        }
        when {
            // The rejection text does not depend on status, so a reason is shown even for a passed
            // item. For example, a reason "spam" renders the fixed prefix followed by "spam". The
            // audit time appears only alongside a reason.
            !TextUtils.isEmpty(data.reason) -> {
                holder.getViewOrNull<TextView>(R.id.tvRejectReason)?.visibility = View.VISIBLE
                holder.getViewOrNull<TextView>(R.id.tvRejectReason)?.text = "审核不通过原因：" + data.reason
                if (!TextUtils.isEmpty(data.auditTime)) {
                    holder.getViewOrNull<TextView>(R.id.tvRejectTime)?.visibility = View.VISIBLE
                    holder.getViewOrNull<TextView>(R.id.tvRejectTime)?.text = data.auditTime
                } else {
                    holder.getViewOrNull<TextView>(R.id.tvRejectTime)?.visibility = View.GONE
                }
            }
            else -> {
                holder.getViewOrNull<TextView>(R.id.tvRejectReason)?.visibility = View.GONE
                holder.getViewOrNull<TextView>(R.id.tvRejectTime)?.visibility = View.GONE
            }
        }

    }

    /**
     * 设置点击效果
     * */
    private fun setOptionImgClick(baseViewHolder: BaseViewHolder, entity: MomentsParamsDataLisInfo) {
        // 点击功能
        baseViewHolder.getViewOrNull<View>(R.id.optionView)?.run {
            // Taps are refused with a toast for items under review or rejected. The view is made
            // non-clickable before the coroutine starts, so a second tap cannot start another
            // request. The view is passed on to requestBusinessDetailAndShare.
            this.setOnClickListener {

                if (!isAllowUserInteractive(entity)) return@setOnClickListener
                val service = ServiceManager.get(NewsService::class.java)
                val params = HashMap<String, Any>()
                // sourceType "25" is the same value used for praise, cancel and the comment-list
                // route.
                params["type"] = "0"
                params["sourceId"] = entity.id ?: ""
                params["sourceType"] = "25"
                this.isClickable = false
                this.runInLifecycleScope {
                    launch {
                        requestBusinessDetailAndShare(service, params, this@run, entity)
                    }
                }
            }
        }
    }

    /**
     * The text is set only when the layout has commentCountTv, so this works with layouts without
     * it.
     */
    private fun setCommentCountTv(baseViewHolder: BaseViewHolder, data: MomentsParamsDataLisInfo) {
        // 评论数
        if (baseViewHolder.getViewOrNull<TextView>(R.id.commentCountTv) != null) {
            baseViewHolder.setText(R.id.commentCountTv, data.replyCount)
        }
    }

    /**
     * The comment list opens from the top activity with a NewsEntity whose id and informationId
     * are both the moment's id and whose sourceType is "25".
     */
    private fun setCommentBottomClick(baseViewHolder: BaseViewHolder, data: MomentsParamsDataLisInfo) {
        baseViewHolder.getViewOrNull<View>(R.id.v_comment_bottom)?.setOnClickListener {
            Router.with(ActivityUtils.getTopActivity()).host("news").path("news.NewsCommentListActivity")
                .putSerializable("NewsEntity", NewsEntity.of {
                    this.id = data.id
                    this.informationId = data.id
                    this.sourceType = "25"
                }).forward()
        }
    }

    /**
     * 设置是否赞过状态 isPraise()= 0是赞过 PraiseCount
     */
    private fun setPraiseStatusAndClick(helper: BaseViewHolder, data: MomentsParamsDataLisInfo, position: Int) {
        // "0" loads the praised icon and everything else the unpraised one. On click, a blank
        // isPraise is ignored, "1" praises, and any other value, such as "0", cancels.
        if (!data.isPraise.isNullOrBlank() && data.isPraise == ("0")) {//赞过
            helper.getViewOrNull<ImageView>(R.id.praisedImg)?.load(R.drawable.icon_rc_item_bottom_zaned)
        } else {//未赞过
            helper.getViewOrNull<ImageView>(R.id.praisedImg)?.load(R.drawable.icon_rc_item_bottom_unzan)
        }

        helper.getViewOrNull<View>(R.id.praisedContainer)?.run {
            this.setOnClickListener {
                val isLogin = XHLUserUtil.isLogin()
                if (!isLogin) {
                    this.context.startLogin()
                } else {
                    if (data.isPraise.isNullOrBlank()) {
                        return@setOnClickListener
                    }
                    if (data.isPraise == ("1")) {
                        doPraise(data, position)
                    } else {
                        doCancelPraise(data, position)
                    }
                }
            }
        }
        // The count is written only when the view is a TextView.
        helper.getViewOrNull<View>(R.id.praisedCountTv)?.run {
            when (this) {
                is TextView -> this.text = data.praiseCount
            }
        }
    }

    /**
     *关注or取关
     * type 1:关注，2:取关
     * userId 用户id
     */
    private fun doFollowOrUnFollow(
        type: String,
        userId: String,
        subscribeImg: ImageView?,
        position: Int
    ) {
        // Login is checked against the top activity, not this provider's context. A blank userId
        // stops the request before any coroutine starts.
        if (!XHLUserUtil.isLogin()) {
            ActivityUtils.getTopActivity().startLogin()
            return
        }
        if (userId.isBlank()) {
            return
        }
        runInLifecycleScopeTop {
            FollowOrUnFollowLauncher(userId, type, subscribeImg, this@FriendCircleBaseRcProvider, position)(this)
        }
    }


    /**
     * 删除流程：确认 弹窗
     */
    private fun showDelDialog(position: Int) {
        // The dialog's confirm button deletes the row at the position captured when delete was
        // tapped. v!! requires the dialog library to pass a bound view.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(com.teltavia.basecomponent.R.layout.item_message_confirm) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val tvNewsNoteTitle =
                        v!!.findViewById<XHLTextView>(R.id.tvNewsNoteTitle)
                    tvNewsNoteTitle?.text = "是否删除消息"
                    val tvNewsNoteOk = v.findViewById<View>(R.id.tvNewsNoteOk)
                    tvNewsNoteOk.setOnClickListener { doDelRequest(dialog, position) }
                    val tvNewsNoteCancel =
                        v.findViewById<View>(R.id.tvNewsNoteCancel)
                    tvNewsNoteCancel.setOnClickListener { dialog?.dismiss() }
                }
            })
            .show()
    }

    /**
     * 删除流程：请求 确定删除后
     */
    private fun doDelRequest(delDialog: CustomDialog?, position: Int) {
        // getOrNull makes a stale or out-of-range position do nothing. Only moment items are
        // deleted, so news rows are ignored.
        when (val data = getAdapter()?.data?.getOrNull(position)) {
            is MomentsParamsDataLisInfo -> {
                runInLifecycleScopeTop {
                    DelFriendCircleLauncher(data, delDialog, this@FriendCircleBaseRcProvider)(this)
                }
            }
        }
    }

    private var mShowMorePopupWindowWidth = 0


    private var mShowMorePopupWindowHeight = 0
    private fun showCommentMore(
        moreBtnView: View,
        position: Int,
        momentsParamsDataListnfo: MomentsParamsDataLisInfo,
    ) {
        //mShowMorePopupWindow pop xml 布局初始化
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.comment_more_pop_layout, null, false
        )
        var mShowMorePopupWindow: PopupWindow? = null
        if (mShowMorePopupWindow == null) {
            mShowMorePopupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mShowMorePopupWindow.setBackgroundDrawable(BitmapDrawable())
            mShowMorePopupWindow.isOutsideTouchable = true
            mShowMorePopupWindow.isTouchable = true
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size. The
            // offsets below need that size before the popup is shown.
            contentView.measure(0, 0)
            mShowMorePopupWindowWidth = contentView.measuredWidth
            mShowMorePopupWindowHeight = contentView.measuredHeight
        }
        if (mShowMorePopupWindow.isShowing) {
            mShowMorePopupWindow.dismiss()
        } else {
            // Offsets place the popup left of the button and centre it vertically on it. For
            // example, with a 200x80 popup and a 40x40 button, x = -240 and y = -60. The popup
            // then ends 40px left of the button, and its centre matches the button's centre.
            mShowMorePopupWindow.showAsDropDown(
                moreBtnView, -(mShowMorePopupWindowWidth + moreBtnView.width),
                -(mShowMorePopupWindowHeight + moreBtnView.height) / 2
            )
        }
        // 这里为items赋值 点击关闭mShowMorePopupWindow后
        contentView.findViewById<LinearLayout>(R.id.llComment).setOnClickListener {
            // The popup is dismissed first. The comment editor then opens with no reply target, so
            // the comment goes on the moment itself.
            mShowMorePopupWindow.dismiss()
            doCommentSubmit(
                momentsParamsDataListnfo,
                null,
                position
            )
        }
        val tvZan = contentView.findViewById<XHLTextView>(R.id.tvZan)
        // "0" means already praised, so the label becomes cancel and the tap goes to tvZan.
        // Otherwise the praise tap is set on the llZan container instead.
        if (!TextUtils.isEmpty(momentsParamsDataListnfo.isPraise) && momentsParamsDataListnfo.isPraise.equals(
                "0"
            )
        ) {
            tvZan.text = "取消赞"
            tvZan.setOnClickListener {
                mShowMorePopupWindow.dismiss()
                doCancelPraise(
                    momentsParamsDataListnfo,
                    position
                )
            }
        } else {
            tvZan.text = "赞"
            contentView.findViewById<LinearLayout>(R.id.llZan).setOnClickListener {
                mShowMorePopupWindow.dismiss()
                doPraise(
                    momentsParamsDataListnfo,
                    position
                )
            }
        }
    }

    private fun setDianZanData(
        ivFindZan: ImageView?, findDianZanView: FindDianZanView?, showPraiseIcon: Int,
        momentsParamsDataListnfo: MomentsParamsDataLisInfo?
    ) {
        // A null or empty praise list hides both views and returns before setDianData. The icon
        // resource passed in is used only when praises exist.
        if (momentsParamsDataListnfo?.praisesDatas != null && momentsParamsDataListnfo.praisesDatas!!.size > 0) {
            findDianZanView?.visibility = View.VISIBLE
            ivFindZan?.visibility = View.VISIBLE
            ivFindZan?.load(showPraiseIcon)
        } else {
            findDianZanView?.visibility = View.GONE
            ivFindZan?.visibility = View.GONE
            return
        }

        // !isShowAllZan is passed as the first flag, so setting isShowAllZan to true flips how the
        // praise view lists its users.
        findDianZanView?.setDianData(
            !isShowAllZan,
            showPraiseIcon,
            momentsParamsDataListnfo.praisesDatas,
            zanOnClick
        )
    }

    /**
     * 这个包含赞的逻辑
     */
    private val zanOnClick = object : FindDianZanView.OnDianZanCallBack {
        // A tapped praise user opens that user's zone. Only userId goes into the route, while the
        // other copied fields stay on the local object.
        override fun dianZanCallBack(praisesAndCommentDatasInfo: PraisesAndCommentDatasInfo?) {
            val momentsParamsDataListnfo = MomentsParamsDataLisInfo()
            momentsParamsDataListnfo.userId = praisesAndCommentDatasInfo?.userId
            momentsParamsDataListnfo.userNickname = praisesAndCommentDatasInfo?.nickName
            momentsParamsDataListnfo.userAvatar = praisesAndCommentDatasInfo?.sourceUserImage
            Router.with(this@FriendCircleBaseRcProvider.context)
                .host("friendcircle")
                .path("津友圈我的空间")
                .putString("zoneparams", momentsParamsDataListnfo.userId)
                .forward()
        }
    }

    /**
     * Topic ids are trimmed of one leading and one trailing comma only when both are present. For
     * example, ",12,34," becomes "12,34", and a lone "," becomes "". The check at the next step
     * skips the second cut on an empty string.
     */
    private fun setTopicNameData(
        findTopNameAndContentView: FindTopNameAndContentView?,
        momentsParamsDataListnfo: MomentsParamsDataLisInfo?
    ) {
        val sourcePraisesAndCommentDatasInfos: ArrayList<PraisesAndCommentDatasInfo> =
            ArrayList()
        if (momentsParamsDataListnfo != null && !TextUtils.isEmpty(momentsParamsDataListnfo.momentsTopicNames) && !TextUtils.isEmpty(
                momentsParamsDataListnfo.momentsTopicIds
            )
        ) {
            findTopNameAndContentView?.visibility = View.VISIBLE
            val momentsTopicNames: String =
                momentsParamsDataListnfo.momentsTopicNames.toString()
            var momentsTopicIds: String =
                momentsParamsDataListnfo.momentsTopicIds.toString()
            // 以逗号开头且以逗号结尾时，去掉首尾的逗号
            if (momentsTopicIds.indexOf(",") == 0 && momentsTopicIds.lastIndexOf(
                    ","
                ) == momentsTopicIds.length - 1
            ) {
                momentsTopicIds = momentsTopicIds.substring(1)
                if (!TextUtils.isEmpty(momentsTopicIds)) {
                    momentsTopicIds = momentsTopicIds.substring(0, momentsTopicIds.length - 1)
                }
            }
            // Names are split on the fixed separator string in the code, not on commas. A name
            // that contains that separator would shift the pairing with ids.
            val momentsTopicNamesSplit: List<String?> =
                momentsTopicNames.split("фи") // 字符分割
            findTopNameAndContentView?.setShowMaxLines(3)
            val momentsTopicIdsSplit: Array<String> =
                momentsTopicIds.split(",").toTypedArray() // 字符分割
            // Chips are built only when the name and id counts match. For example, 2 names with 3
            // ids yield an empty chip list, while the view itself stays visible.
            if (momentsTopicIdsSplit.isNotEmpty() && momentsTopicNamesSplit.isNotEmpty() && momentsTopicIdsSplit.size == momentsTopicNamesSplit.size) {
                var i = 0
                for (momentsTopicName in momentsTopicNamesSplit) {
                    val praisesAndCommentDatasInfo = PraisesAndCommentDatasInfo()
                    praisesAndCommentDatasInfo.nickName = momentsTopicName
                    praisesAndCommentDatasInfo.id = momentsTopicIdsSplit[i]
                    praisesAndCommentDatasInfo.setCategoryCode(
                        momentsParamsDataListnfo.categoryCode
                    )
                    sourcePraisesAndCommentDatasInfos.add(praisesAndCommentDatasInfo)
                    i++
                }
            }
            findTopNameAndContentView?.setTopNameAndContentData(sourcePraisesAndCommentDatasInfos,
                object : FindTopNameAndContentView.OnDianZanCallBack {
                    override fun dianZanCallBack(praisesAndCommentDatasInfo: PraisesAndCommentDatasInfo?) {


                        val momentsTopicDataListInfo =
                            MomentsTopicDataClass.MomentsTopicDataListInfo()
                        momentsTopicDataListInfo.id = praisesAndCommentDatasInfo?.id
                        momentsTopicDataListInfo.categoryCode = praisesAndCommentDatasInfo?.categoryCode

                        // With gotoWithThisComponent set, a tapped topic opens the topic detail
                        // with its id and categoryCode, each defaulting to "".
                        if (this@FriendCircleBaseRcProvider.gotoWithThisComponent) {
                            Router.with(this@FriendCircleBaseRcProvider.context)
                                .host("friendcircle")
                                .path("friend_circle_topic_detail_activity")
                                .putString("topicId", momentsTopicDataListInfo.id ?: "")
                                .putString("categoryCode", momentsTopicDataListInfo.categoryCode ?: "")
                                .forward()
                        } else {
                            // 朋友圈外部的过渡
                            momentsTopicDataListInfo.name = praisesAndCommentDatasInfo?.nickName
                            GsonUtils.toJson(momentsTopicDataListInfo)
                        }

                    }
                })
        } else {
            findTopNameAndContentView?.visibility = View.GONE
        }
    }

    /**
     * 规定：external：外部管理的进入 data不能为空
     */
    protected fun jumpEvent(position: Int, data: MomentsParamsDataLisInfo, isReport: Boolean = false) {
        // With clickItemNeedGotoDetail false, for example inside a detail screen, this returns at
        // once and nothing navigates.
        if (!clickItemNeedGotoDetail) {
            return
        }
        val url = "friendcircle/friend_circle_tiezi_detail_activity"
        /**
         * 1.在adapter外部使用 adapter 为null 且 position 为-1
         */
        if (getAdapter() == null && position == -1) {
            // This is case 1 (no adapter, position -1). The passed data is sent directly as both
            // the id and the detail object, and the result is matched on RESULT_OK.
            if (gotoWithThisComponent) {
                Router.with(context)
                    .host("friendcircle")
                    .path("friendcircle/friend_circle_tiezi_detail_activity")
                    .putString("tieZiId", data.id)
                    .putSerializable("tieZiDetailInfo", data)
                    .requestCodeRandom()
                    .forwardForResultCodeMatch(JumpEventCallback(), Activity.RESULT_OK)
            } else {
                GsonUtils.toJson(data)
                ServiceManager.get(ShellService::class.java)
            }
        }
        /**
         * 2.在adapter内部使用 adapter 和内部参数 都存在的时候
         */
        if (getAdapter() != null) {
            // This is case 2. position must be below the data size. For moment items, fromSource
            // is copied onto the item and its id is used. For news items, the first NewsEntity's
            // informationId replaces that id.
            val temp = getAdapter()!!.data
            if (temp.size > position && temp[position] != null) {
                var id: String
                if (temp[position] is MomentsParamsDataLisInfo) {
                    (temp[position] as MomentsParamsDataLisInfo).fromSource = fromSource
                    id = (temp[position] as MomentsParamsDataLisInfo).id.toString()
                } else {
                    id = ""
                }
                if (temp[position] is NewsListEntity<*>) {
                    (temp[position] as NewsListEntity<*>).let { newsList ->
                        if (ObjectUtils.isNotEmpty(newsList.`object`)) {
                            val entity = newsList.`object`!![0] as? NewsEntity
                            id = entity?.informationId ?: ""
                        }
                    }
                }

                /**
                 * 跳转到贴子详情或者新闻详情中
                 */
                if (gotoWithThisComponent) {
                    // isReport switches to the report detail route. Every other call uses the post
                    // detail url.
                    val path = if (isReport)
                        "friend_circle_report_detail_activity" else url
                    val navigator: Navigator = Router.with(context)
                        .host("friendcircle")
                        .path(path)
                        .putString("tieZiId", id)
                    var toData: MomentsParamsDataLisInfo? = null
                    // News rows are converted to a MomentsParamsDataLisInfo for the detail screen.
                    // A String element is parsed as JSON directly, and anything else is serialized
                    // first.
                    if (temp[position] is NewsListEntity<*>) {
                        val newsList = temp[position] as NewsListEntity<*>
                        if (ObjectUtils.isNotEmpty(newsList.`object`)) {
                            toData = GsonUtils.fromJson(
                                when (val newsEntity = newsList.`object`!![0]) {
                                    is String -> newsEntity
                                    else -> GsonUtils.toJson(newsEntity)
                                }, MomentsParamsDataLisInfo::class.java
                            )
                        }
                    } else {
                        toData = temp[position] as? MomentsParamsDataLisInfo
                    }
                    // JumpEventRemoveCallback gets the original position, so the result is applied
                    // to that row index.
                    navigator
                        .putSerializable("tieZiDetailInfo", toData) // 这是toData不是data
                        .requestCodeRandom()
                        .forwardForResultCodeMatch(JumpEventRemoveCallback(position, this@FriendCircleBaseRcProvider), Activity.RESULT_OK)
                } else {
                    GsonUtils.toJson(temp[position])
                    ServiceManager.get(ShellService::class.java)
                }
            }
        }

    }

    /**
     * 评论：弹出评论输入框，提交成功后重新获取该条动态的详情
     */
    private fun doCommentSubmit(data: MomentsParamsDataLisInfo, commentsDatasInfo: CommentsDatasInfo? = null, position: Int) {
        // Without a reply target, only sourceId is set. With one, its replyId, userName and userId
        // must be non-null because of the !!.
        val commentSaveParams = FindCommentUtils.CommentSaveParams()
        commentSaveParams.sourceId = data.id ?: ""
        if (commentsDatasInfo != null) {
            commentSaveParams.replyId = commentsDatasInfo.replyId!!
            commentSaveParams.passiveReplyName = commentsDatasInfo.userName!!
            commentSaveParams.passiveReplyId = commentsDatasInfo.userId!!
        }
        // On success, the row's detail is fetched again so the new comment appears. Failures are
        // ignored here.
        FindCommentUtils.getInstance()?.showCommentEdit(
            context,
            commentSaveParams,
            object : FindCommentUtils.CommentResult {
                override fun onResultSuccess(dataClass: CustomResponse<*>) {
                    getMomentsDetail(position, data.id ?: "")
                }

                override fun onResultFail(resultStr: String) {}
            })
    }

    /**
     * 重新获取动态的详情数据
     */
    internal fun getMomentsDetail(position: Int, id: String) {
        // Shared refresh path used by commonFun and by comment submission. It reloads the item by
        // id and applies it at position.
        runInLifecycleScopeTop {
            MomentsDetailLauncher(id, this@FriendCircleBaseRcProvider, position)(this)
        }
    }

    /**
     * params:点赞，取赞后状态改变
     */
    private fun doPraise(momentsParamsDataListInfo: MomentsParamsDataLisInfo, position: Int) {
        // Items under review or rejected are refused before any parameters are built.
        if (!isAllowUserInteractive(momentsParamsDataListInfo)) return
        val params = HashMap<String, Any>().apply {
            // The title prefers content and falls back to title when content is blank. It is left
            // out of the map when both are null.
            val title: String? =
                if (momentsParamsDataListInfo.content.isNullOrBlank()) {
                    momentsParamsDataListInfo.title
                } else {
                    momentsParamsDataListInfo.content
                }
            if (title != null) {
                this["title"] = title
            }
            this["type"] = "0"
            // sourceId and id use the moment id, or informationId when the id is empty. For
            // example, id null with informationId "n1" sends "n1" for both.
            this["sourceId"] =
                if (ObjectUtils.isEmpty(momentsParamsDataListInfo.id)) momentsParamsDataListInfo.informationId ?: "" else momentsParamsDataListInfo.id
                    ?: ""
            this["v"] = "1"
            this["sourceType"] = "25"
            this["userId"] = momentsParamsDataListInfo.userId ?: ""
            this["id"] =
                if (ObjectUtils.isEmpty(momentsParamsDataListInfo.id)) momentsParamsDataListInfo.informationId ?: "" else momentsParamsDataListInfo.id
                    ?: ""
        }

        runInLifecycleScopeTop {
            PraiseLauncher(
                params, this@FriendCircleBaseRcProvider, position
            )(this)
        }
    }

    /**
     * params:取赞，点赞后状态改变
     */
    private fun doCancelPraise(data: MomentsParamsDataLisInfo, position: Int) {
        // Unlike doPraise, this sends only data.id with no informationId fallback, plus fixed v
        // and sourceType values.
        if (!isAllowUserInteractive(data)) return
        val params = HashMap<String, Any>().apply {
            this["sourceId"] = data.id ?: ""
            this["v"] = "1"
            this["sourceType"] = "25"
            this["id"] = data.id ?: ""
        }

        runInLifecycleScopeTop {
            CancelPraiseLauncher(params, this@FriendCircleBaseRcProvider, position)(this)
        }
    }

    /**
     * Only "1" (in review) and "-1" (rejected) block interaction. Other statuses, including null
     * and values that setReviewStatus shows as not passed, are allowed through.
     */
    private fun isAllowUserInteractive(data: MomentsParamsDataLisInfo): Boolean {
        return when (data.status) {
            "1" -> {
                ToastUtils.showLong("审核中")
                false
            }
            "-1" -> {
                ToastUtils.showLong("审核不通过")
                false
            }
            else -> {
                true
            }
        }
    }
}
