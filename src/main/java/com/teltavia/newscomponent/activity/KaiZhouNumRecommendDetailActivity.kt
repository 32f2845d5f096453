/*
 * Shows one recommended account's profile header above a paged news list, with share and
 * follow/unfollow actions. onCreate reads a serialized recommend entity from the intent, takes
 * mjid from its id, and fills the header from it. It then requests fresh detail, which replaces
 * the entity and redraws the header. Every onResume auto-refreshes, which clears the cached list
 * and loads the first page; load-more pages use the last item as a cursor. Follow state lives in
 * the entity's isSubscribe string, where "1" means followed; it changes only after a successful
 * toggle request.
 */
package com.teltavia.newscomponent.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.teltavia.newscomponent.adapter.KaiZhouNumNewsAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

/**
 * Description:开州号推荐→详情内新闻列表
 */
class KaiZhouNumRecommendDetailActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Starts as the intent entity and is replaced by the detail response. Share and follow
     * handlers read this field at click time. If it is null when initView runs, the follow button
     * gets no listener and no initial state.
     */
    internal var kaiZhouNumAndMJRecommendEntity: KaiZhouNumAndMJRecommendEntity? = null

    /**
     * Assigned only in initView when tv_isSubscribe exists. IsSubscribe writes to it, so calling
     * IsSubscribe before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var tvIsSubscribe:TextView

    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val request by lazy { XHLNet.create(NewsRequest::class.java) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }

    //分页需要缓存的数据
    internal val listNewsList = mutableListOf<KaiZhouNumAndMJNewsEntity>()
    /**
     * Shown by mainRc; after each page it is given the whole accumulated listNewsList.
     */
    internal val adapterNewsList = KaiZhouNumNewsAdapter()

    private val ivV by lazy { findViewById<ImageView>(R.id.iv_v) }
    private val ivHeader by lazy { findViewById<ImageView>(R.id.iv_headPic) }
    private val ivTopBg by lazy { findViewById<ImageView>(R.id.iv_top_bg) }
    private val tvNickName by lazy { findViewById<TextView>(R.id.tv_nick_name) }
    private val tvCategoryName by lazy { findViewById<TextView>(R.id.tv_category_name) }
    private val tvDescription by lazy { findViewById<TextView>(R.id.tv_description) }
    /**
     * Overwritten from the entity id in onCreate whenever an intent is present. Both the detail
     * request and the list request send it as "mjid".
     */
    private var mjid: String = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kaizhou_num_recommend_detail)
        intent?.let { intent ->
            if (intent.hasExtra("recommendData")) {
                kaiZhouNumAndMJRecommendEntity =
                    intent.extras?.getSerializable("recommendData") as? KaiZhouNumAndMJRecommendEntity
            }
            mjid = kaiZhouNumAndMJRecommendEntity?.id.orEmpty()
        }
        // initView runs first so tvIsSubscribe is assigned before any follow state is drawn. The
        // later detail response redraws only the header, not the follow button.
        initView()
        setDetail(kaiZhouNumAndMJRecommendEntity)
        getKaizhouNumRecommendDetail()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh with a 200 ms delay ends in onRefresh. The list is therefore reloaded from
        // its first page on the first start and on every return to this screen.
        mainSwp?.autoRefresh(200)
    }

    private fun initView() {
        mainSwp.setOnRefreshListener(this)
        mainSwp.setOnLoadMoreListener(this)
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        findViewById<View>(R.id.v_share)?.setOnClickListener {
            // With no entity the click does nothing. Title, image and description each go through
            // alternative, paired with nickname, avatar and description.
            kaiZhouNumAndMJRecommendEntity?.let {
                val otherParams = ShareDialogEntity.OtherParams(
                    sourceId = it.id.orEmpty(),
                    sourceType = it.sourceType.orEmpty()
                )
                val shareParams = ShareDialogEntity.ShareParams(
                    shareUrl = it.shareUrl.orEmpty(),
                    shareTitle = it.shareTitle.orEmpty().alternative(it.nickname.orEmpty()),
                    shareImageUrl = it.shareImgUrl.orEmpty().alternative(it.avatar.orEmpty()),
                    shareDescription = it.synopsis.orEmpty().alternative(it.description.orEmpty()),
                    shareUrlQQ = it.shareUrlQQ.orEmpty(),
                    shareUrlQZone = it.shareUrlQzone.orEmpty(),
                    shareUrlWX = it.shareUrlWx.orEmpty(),
                    shareUrlWXMoments = it.shareUrlWxMoments.orEmpty(),
                    shareUrlWeibo = it.shareUrlWeibo.orEmpty()
                )
                val shareDialogEntity = ShareDialogEntity(otherParams, shareParams)
                val socializeArrayList = arrayListOf<ShareItemType>()
                socializeArrayList.addAll(ShareItemType.socializeList())
                // When ServiceManager has no ShareService, the safe call skips the dialog
                // silently.
                ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
                    supportFragmentManager, shareDialogEntity, socializeArrayList
                )
            }
        }
        adapterNewsList.setDetail(false)
        mainRc.adapter = adapterNewsList
        findViewById<View>(R.id.tv_isSubscribe)?.let { isSub ->
            tvIsSubscribe = isSub as TextView
            // The initial button state comes from the intent entity. The listener captures that
            // entity's id, but reads the current state from the field at click time.
            kaiZhouNumAndMJRecommendEntity?.let { entity ->
                IsSubscribe(entity!!.isSubscribe.orEmpty() == "1")
                tvIsSubscribe.setOnClickListener {
                    entity.id.ifNotEmpty { newId ->
                        if (XHLUserUtil.isLogin()) {
                            // The toggle type is the opposite of the current state: "1" sends "0"
                            // (unfollow), and any other value sends "1" (follow).
                            kaizhouNumFocusOrNot(
                                newId,
                                if (kaiZhouNumAndMJRecommendEntity?.isSubscribe.orEmpty() == "1") "0" else "1"
                            )
                        } else {
                            // When logged out, the same toggle is passed as the block to
                            // startLogin, and it reads the state again when it runs.
                            startLogin {
                                kaizhouNumFocusOrNot(
                                    newId,
                                    if (kaiZhouNumAndMJRecommendEntity?.isSubscribe.orEmpty() == "1") "0" else "1"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends id and type. The local state changes only when the response code is 0. Example:
     * isSubscribe "1", click sends "0", code 0 shows the unfollow toast, stores "0", and the
     * button shows 关注. Errors go to onError(false) and leave the state unchanged.
     */
    internal fun kaizhouNumFocusOrNot(id: String, type: String) {
        lifecycleScope.launch {
            request.kaiZhouNumFocusOrNot(
                paramMap("id" to id, "type" to type)
            ).onSuccess {
                if (it.code == 0) {
                    kaiZhouNumAndMJRecommendEntity?.let {
                        if ("1" == type) {
                            ToastUtils.showShort("关注成功")
                            it.isSubscribe = "1"
                        } else {
                            ToastUtils.showShort("取关成功")
                            it.isSubscribe = "0"
                        }
                        IsSubscribe("1" == it.isSubscribe)
                    }
                }
            }.onError(false).onFinal {
            }
        }
    }

    /**
     * Followed shows grey text on the selected background; not followed shows white text on the
     * unselected background.
     */
    internal fun IsSubscribe(sub: Boolean) {
        if (sub) {
            tvIsSubscribe.text = "已关注"
            tvIsSubscribe.setTextColor(Color.parseColor("#B3B3B3"))
            tvIsSubscribe.background =
                tvIsSubscribe.resources.getDrawable(R.drawable.bg_focus_status_selected)
        } else {
            tvIsSubscribe.text = "关注"
            tvIsSubscribe.setTextColor(Color.parseColor("#ffffff"))
            tvIsSubscribe.background =
                tvIsSubscribe.resources.getDrawable(R.drawable.bg_focus_status_unselected)
        }
    }

    /**
     * 获取开州号推荐详情中新闻列表
     */
    private fun getKaizhouNumDetailNewsList(
        lastSortNo: String = "",
        lastOnlineTime: String = "",
        lastId: String = ""
    ) {
        // Empty cursor values, the defaults, request the first page. A non-empty dataList is
        // appended to listNewsList, and the whole list is handed to the adapter. A null or empty
        // dataList changes nothing.
        lifecycleScope.launch {
            request.getKaiZhouNumRecommendDetailNewsList(
                paramMap(
                    "v" to "1",
                    "mjid" to mjid,
                    "place" to "mc",
                    "lastSortNo" to lastSortNo,
                    "lastOnlineTime" to lastOnlineTime,
                    "lastId" to lastId
                )
            ).onSuccessSimple {
                //对返回值进行处理
                if (!it.dataList.isNullOrEmpty()) {
                    listNewsList.addAll(it.dataList!!)
                    adapterNewsList.setList(listNewsList)
                }
            }.onError(false)
                .onFinal {
                    // Runs after both success and error, so the refresh or load-more indicator
                    // always stops.
                    responseEnd()
                }
        }
    }

    /**
     * Reached by a user pull and by the autoRefresh in onResume.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshNewsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging uses the last loaded item as a cursor (sortNo, onlineTime, id). With an empty
        // list or a last item without an id, no request is sent and the load-more indicator is
        // finished directly.
        if (listNewsList.isEmpty()) {
            mainSwp?.finishLoadMore()
            return
        }
        val last = listNewsList.last()
        // Example: last item sortNo "5", onlineTime null, id "9" sends lastSortNo "5",
        // lastOnlineTime converted through orEmpty, and lastId "9".
        if (!last.id.isNullOrEmpty()) {
            getKaizhouNumDetailNewsList(
                last.sortNo.orEmpty(),
                last.onlineTime.orEmpty(),
                last.id.orEmpty()
            )
        } else {
            mainSwp?.finishLoadMore()
        }
    }

    private fun refreshNewsList() {
        if (listNewsList.isNotEmpty()) {
            // Clearing must happen before the request because responses are appended. Without it,
            // a refresh would append page one after the old items.
            listNewsList.clear()
            adapterNewsList.notifyDataSetChanged()
        }
        getKaizhouNumDetailNewsList()
    }

    /**
     * 获取开州号推荐的详情信息
     */
    private fun getKaizhouNumRecommendDetail() {
        // A successful response replaces the entity and redraws the header. On failure, the intent
        // entity and its header stay as they are.
        lifecycleScope.launch {
            request.getKaiZhouNumRecommendDetail(
                paramMap(
                    "v" to "1",
                    "mjid" to mjid
                )
            ).onSuccessSimple {
                kaiZhouNumAndMJRecommendEntity = it
                setDetail(it)
            }.onError(false)
                .onFinal {
                }
        }
    }

    /**
     * A null entity is ignored. type "1" hides iv_v; any other type, including null, shows it.
     * Placeholders show while the avatar and background load.
     */
    internal fun setDetail(entity: KaiZhouNumAndMJRecommendEntity?) {
        entity?.let {
            if ("1" == it.type.orEmpty()) {
                ivV.visibility = View.GONE
            } else {
                ivV.visibility = View.VISIBLE
            }
            ivHeader.load(it.avatar.orEmpty()) {
                placeholder = R.drawable.icon_kaizhou_num_recommend_detail_header_default
            }
            ivTopBg.load(it.bgImgUrl.orEmpty()) {
                placeholder = R.drawable.icon_kaizhou_num_recommend_detail_top
            }
            tvNickName.text = it.nickname.orEmpty()
            tvCategoryName.text = it.categoryName.orEmpty()
            tvDescription.text = it.description.orEmpty()
        }
    }

    /**
     * Stops both indicators whichever one was running, so the same helper ends both refresh and
     * load-more requests.
     */
    internal fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
