/*
 * Shows one self-media account's profile and a paged list of its news, and lets the user follow,
 * unfollow or share it. The profile arrives in the intent and then again from the detail request;
 * both pass through setDetail, which also fixes the mjid used by every later request. Each
 * onResume auto-refreshes the list: the refresh layout calls onRefresh, the list is cleared, and
 * the first page is loaded into listNewsList and the adapter. Load-more sends the last loaded item
 * as the cursor for the next page, and responseEnd closes whichever spinner is running.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MJNewsAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

class MJRecommendDetailActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the profile from the intent, then the one from the detail response, so the share
     * button uses whichever arrived last; while it is null, tapping share does nothing.
     */
    private var kaiZhouNumAndMJRecommendEntity: KaiZhouNumAndMJRecommendEntity? = null

    /**
     * These lazy lookups resolve on first use, so none may be touched before setContentView in
     * onCreate.
     */
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val request: NewsRequest by lazy { XHLNet.create(NewsRequest::class.java) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }

    private val ivV by lazy { findViewById<ImageView>(R.id.iv_BigV) }
    private val ivHeader by lazy { findViewById<ImageView>(R.id.iv_header) }
    private val tvNickName by lazy { findViewById<TextView>(R.id.tv_nickName) }
    private val tvCategoryName by lazy { findViewById<TextView>(R.id.tv_mj_category) }
    private val tvDescription by lazy { findViewById<TextView>(R.id.tv_des) }
    private val ivUnfocused by lazy { findViewById<ImageView>(R.id.iv_mj_unfocused) }
    private val ivfocused by lazy { findViewById<ImageView>(R.id.iv_mj_focused) }
    private val ivDesDown by lazy { findViewById<ImageView>(R.id.iv_des_dowm) }
    private val ivDesUp by lazy { findViewById<ImageView>(R.id.iv_des_up) }

    //是否关注
    private var tvIsSubscribe: TextView? = null

    private val groupNormalUser by lazy { findViewById<Group>(R.id.group_normal_user) }
    private val clBigV by lazy { findViewById<ConstraintLayout>(R.id.cl_big_v) }
    private val ivBigVBg by lazy { findViewById<ImageView>(R.id.iv_big_v_bg) }

    private val llBigVDes by lazy { findViewById<LinearLayout>(R.id.ll_big_v_des) }

    /**
     * Account id sent as "mjid" in the follow, unfollow, detail and news requests. It keeps this
     * default unless a profile with a non-empty id has passed through setDetail.
     */
    private var mjid = "2"
    /**
     * Accumulates every loaded page in order. The last element is the paging cursor, and
     * refreshNewsList empties it before the first page is fetched again.
     */
    var listNewsList: MutableList<KaiZhouNumAndMJNewsEntity> = mutableListOf()
    var adapterNewsList: MJNewsAdapter = MJNewsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mj_recommend_detail)

        // The extra is read before initView, because initView's setDetail call sets mjid from it
        // before getMJRecommendDetail sends its request.
        intent?.let {
            if (intent?.hasExtra("recommendData") == true) {
                kaiZhouNumAndMJRecommendEntity =
                    intent.extras?.getSerializable("recommendData") as? KaiZhouNumAndMJRecommendEntity

            }
        }
        initView()
        getMJRecommendDetail()

    }

    override fun onResume() {
        super.onResume()

        // Refreshes every time the screen returns to the foreground, including the first time, so
        // the first news page is loaded here and not in onCreate.
        mainSwp?.autoRefresh(200)
    }

    private fun initView() {
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }

        findViewById<View>(R.id.v_share)?.setOnClickListener {
            kaiZhouNumAndMJRecommendEntity?.let { recommend ->
                val shareDialogEntity = ShareDialogEntity(
                    ShareDialogEntity.OtherParams(
                        sourceId = recommend.id.orEmpty(),
                        sourceType = recommend.sourceType.orEmpty(),
                    ),
                    ShareDialogEntity.ShareParams(
                        shareUrl = recommend.shareUrl.orEmpty(),
                        shareTitle = recommend.shareTitle.orEmpty().alternative(recommend.nickname.orEmpty()),
                        shareDescription = recommend.synopsis.orEmpty().alternative(recommend.description.orEmpty()),
                        shareImageUrl = recommend.shareImgUrl.orEmpty().alternative(recommend.avatar.orEmpty()),
                        shareUrlQQ = recommend.shareUrlQQ.orEmpty(),
                        shareUrlQZone = recommend.shareUrlQzone.orEmpty(),
                        shareUrlWX = recommend.shareUrlWx.orEmpty(),
                        shareUrlWXMoments = recommend.shareUrlWxMoments.orEmpty(),
                        shareUrlWeibo = recommend.shareUrlWeibo.orEmpty(),
                    )
                )
                // The share dialog gets the items from socializeList in a new mutable list.
                val types = arrayListOf<ShareItemType>()
                types.addAll(ShareItemType.socializeList())
                ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
                    supportFragmentManager, shareDialogEntity, types
                )
            }
        }
        // Following and unfollowing both need a logged-in user; otherwise the same action is
        // passed to startLogin to run after login.
        ivUnfocused.setOnClickListener {
            if (XHLUserUtil.isLogin()) {
                mJFocus()
            } else {
                startLogin { mJFocus() }
            }
        }
        ivfocused.setOnClickListener {
            if (XHLUserUtil.isLogin()) {
                mJFocusNot()
            } else {
                startLogin { mJFocusNot() }
            }
        }
        ivDesDown.setOnClickListener {
            // A large line limit acts as "show all"; collapsing goes back to 2 lines, and only one
            // of the two arrows is visible at a time.
            tvDescription.maxLines = 10000
            it.visibility = View.INVISIBLE
            ivDesUp.visibility = View.VISIBLE
        }
        ivDesUp.setOnClickListener {
            tvDescription.maxLines = 2
            it.visibility = View.INVISIBLE
            ivDesDown.visibility = View.VISIBLE
        }
        // setDetail runs here with the intent's profile, so the header fills in before the detail
        // request returns.
        adapterNewsList.setShowFocus(false)
        mainRc.adapter = adapterNewsList
        setDetail(kaiZhouNumAndMJRecommendEntity)
    }

    /**
     * Called once with the intent's data and again with the server's; a null profile leaves every
     * view unchanged.
     */
    fun setDetail(kaiZhouNumAndMJRecommendEntity: KaiZhouNumAndMJRecommendEntity?) {
        kaiZhouNumAndMJRecommendEntity?.let { detail ->
            ivHeader?.load(detail.avatar.orEmpty()) {
                placeholder = R.drawable.icon_mj_recommend_header_default
            }
            // Type "1" shows the normal-user group. Any other value, including null, shows the
            // big-V block and the badge instead.
            if ("1" == detail.type.orEmpty()) { //普通用户
                ivV.visibility = View.GONE
                groupNormalUser.visibility = View.VISIBLE
                clBigV.visibility = View.GONE
                ivBigVBg.visibility = View.GONE
            } else { // 大V
                ivV.visibility = View.VISIBLE
                clBigV.visibility = View.VISIBLE
                groupNormalUser.visibility = View.GONE
                // The background starts hidden and is shown only when ifNotEmpty runs its block
                // for bgImgUrl, so a missing image leaves no empty area.
                ivBigVBg.visibility = View.GONE
                detail.bgImgUrl.ifNotEmpty { bgImgUrl ->
                    ivBigVBg.visibility = View.VISIBLE
                    ivBigVBg.load(bgImgUrl) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                }
                detail.extendedInfo?.let { bigDesList ->
                    if (bigDesList.isNotEmpty()) {
                        // Old rows are removed first, so the second setDetail call does not add
                        // the list again.
                        llBigVDes.removeAllViews()
                        bigDesList.forEach {
                            val itemView = LayoutInflater.from(this).inflate(
                                R.layout.layout_mj_recommend_detail_big_v_des, null
                            )
                            var groupBigVDes: Group? = null
                            itemView?.findViewById<View>(R.id.group_big_v_des)?.let {
                                // Each row's collapsible content group starts in whatever state
                                // its layout sets, and the two arrows below show or hide it.
                                groupBigVDes = it as Group
                            }
                            itemView?.findViewById<View>(R.id.tv_big_v_sys)
                                ?.let { tv -> (tv as TextView).text = it.title.orEmpty() }

                            var ivRight: ImageView? = null
                            var ivDown: ImageView? = null
                            // ivRight and ivDown are captured as variables, not values. The
                            // right-arrow listener is set before ivDown is assigned, yet it still
                            // reaches it, because the variable is read at click time.
                            itemView?.findViewById<View>(R.id.iv_big_v_right_right)?.let {
                                ivRight = it as ImageView
                                it.setOnClickListener {
                                    ivRight?.visibility = View.GONE
                                    ivDown?.visibility = View.VISIBLE
                                    groupBigVDes?.visibility = View.VISIBLE
                                }
                            }
                            itemView?.findViewById<View>(R.id.iv_big_v_right_down)?.let {
                                ivDown = it as ImageView
                                it.setOnClickListener {
                                    ivRight?.visibility = View.VISIBLE
                                    ivDown?.visibility = View.GONE
                                    groupBigVDes?.visibility = View.GONE
                                }
                            }
                            itemView?.findViewById<View>(R.id.tv_big_v_des)
                                ?.let { tv -> (tv as TextView).text = it.content.orEmpty() }
                            // Rows are inflated with a null parent, so the layout params they get
                            // come from llBigVDes when they are added.
                            llBigVDes.addView(itemView)
                        }
                    }
                }
            }
            tvNickName.text = detail.nickname.orEmpty()
            tvCategoryName.text = detail.categoryName.orEmpty()
            // Updates mjid only when the id is present, so a later profile without an id keeps the
            // earlier mjid.
            detail.id.ifNotEmpty { mjid = detail.id.orEmpty() }
            tvDescription.text = detail.description.orEmpty()
            // isSubscribe "1" shows the followed button; any other value, including null, shows
            // the follow button.
            if ("1" == detail.isSubscribe.orEmpty()) { //已经关注按钮修改
                ivfocused.visibility = View.VISIBLE
                ivUnfocused.visibility = View.GONE
            } else { //未关注
                ivfocused.visibility = View.GONE
                ivUnfocused.visibility = View.VISIBLE
            }
            if (detail.description.orEmpty()
                    .isEmpty()
            ) { //没有描述则不显示下拉箭头
                ivDesDown.visibility = View.INVISIBLE
                ivDesUp.visibility = View.INVISIBLE
            } else if (ivDesDown.visibility != View.VISIBLE && ivDesUp.visibility != View.VISIBLE) {
                tvDescription.maxLines = 2
                ivDesDown.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends a follow request for the current mjid and switches the buttons only when the response
     * code is 0. A non-zero code gives no toast and no change.
     */
    fun mJFocus() {
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .MJFocus(paramMap("mjid" to mjid, "v" to "1"))
                .onSuccess {
                    if (it.code == 0) {
                        ToastUtils.showShort("关注成功")
                        ivUnfocused.visibility = View.GONE
                        ivfocused.visibility = View.VISIBLE
                    }
                }.onError(false)
                .onFinal {

                }
        }
    }

    /**
     * Mirror of mJFocus: when the response code is 0, it shows the follow button again.
     */
    fun mJFocusNot() {
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .MJFocusNot(paramMap("mjid" to mjid, "v" to "1"))
                .onSuccess {
                    if (it.code == 0) {
                        ToastUtils.showShort("取关成功")
                        ivUnfocused.visibility = View.VISIBLE
                        ivfocused.visibility = View.GONE
                    }
                }.onError(false)
                .onFinal {

                }
        }
    }


    /**
     * Loads one page of this account's news. Empty cursor values ask for the first page; load-more
     * passes the last item's sortNo, onlineTime and id.
     */
    private fun getMJNewsList(
        lastSortNo: String = "",
        lastOnlineTime: String = "",
        lastId: String = ""
    ) {
        lifecycleScope.launch {
            request.getMJRecommendDetailNewsList(
                paramMap(
                    "v" to "1",
                    "mjid" to mjid,
                    "place" to "mc",
                    "lastSortNo" to lastSortNo,
                    "lastOnlineTime" to lastOnlineTime,
                    "lastId" to lastId,
                )
            )
                .onSuccessSimple {
                    // A null or empty page adds nothing and leaves the adapter as it is, but
                    // onFinal still stops the spinners.
                    it.dataList?.let { list ->
                        if (list.isNotEmpty()) {
                            listNewsList.addAll(list)
                            adapterNewsList.setList(listNewsList)
                        }
                    }
                }.onError(false).onFinal { responseEnd() }
        }
    }

    /**
     * The refresh layout calls this for a pull-down and for the autoRefresh started in onResume.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshNewsList()
    }

    /**
     * Requests the next page only if the last loaded item has an id. Otherwise, for example on an
     * empty list, the spinner is stopped at once, because no request will reach responseEnd.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (listNewsList.isNotEmpty()) {
            listNewsList.last()?.let {
                if (!it.id.isNullOrEmpty()) {
                    getMJNewsList(
                        lastSortNo = it.sortNo.orEmpty(),
                        lastOnlineTime = it.onlineTime.orEmpty(),
                        lastId = it.id.orEmpty()
                    )
                    // Returning here leaves finishLoadMore to responseEnd, which runs after the
                    // request finishes.
                    return
                }
            }
        }
        mainSwp.finishLoadMore()
    }

    private fun refreshNewsList() {
        // The list is cleared before the fetch, because getMJNewsList appends; without it a
        // refresh would add the first page after the old items.
        if (listNewsList.isNotEmpty()) {
            listNewsList.clear()
            adapterNewsList.notifyDataSetChanged()
        }
        getMJNewsList()
    }

    //自媒体详情
    private fun getMJRecommendDetail() {
        lifecycleScope.launch {
            request.getMJRecommendDetail(
                paramMap(
                    "v" to "1",
                    "mjid" to mjid,
                )
            )
                .onSuccessSimple {
                    kaiZhouNumAndMJRecommendEntity = it
                    setDetail(it)
                }.onError(false).onFinal { }
        }
    }

    /**
     * Ends both refresh and load-more, so the page request that is running does not need to know
     * which gesture started it.
     */
    fun responseEnd() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

}
