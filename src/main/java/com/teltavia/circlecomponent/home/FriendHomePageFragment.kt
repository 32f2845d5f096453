/*
 * Shows a paged list of circle posts under a fixed topic header entry, reloaded by
 * pull-to-refresh, load-more and an optional search box, and routes taps to the publish, user
 * center and personal zone screens. onCreate reads the fragment arguments before
 * initViewInOnCreateView calls initRc, which first touches the lazy adapter, so the category code
 * and custom layouts reach its item providers. getListData sends one request keyed by three
 * cursors taken from the last post received. getFirstPage clears those cursors, so the next
 * response replaces the posts instead of being appended. EventBus events remove a post by id or
 * show a points prompt after one second.
 */
package com.teltavia.circlecomponent.home

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.rc_provider.BlankRcProvider
import com.teltavia.basecomponent.router.interceptor.LoginInterceptor
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleMutilAdapter
import com.teltavia.circlecomponent.bean.EventBusCircleEntity
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicProvider
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.xiaojinzi.component.impl.Router

import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basetopcomponent.utils.SafeScanUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own refresh, load-more and click listener, so the refresh layout, the adapter's
 * load-more module, the header icons and the empty view all call back into this fragment.
 */
open class FriendHomePageFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    private var columnInfo: ColumnInfoEntity? = null
    private val isNavigatorWhenClickHeadImg = true
    /**
     * Sent with the list request only when Configs.isNeedCircleTemplateCode is set, but it is
     * always passed to the topic provider and to the publish and zone routes.
     */
    internal var categoryCode = ""                                                            //圈子code
    /**
     * Passed through unchanged to the list request; it stays empty unless the "isPrivate" argument
     * supplies a value.
     */
    internal var isPrivate = ""                                                               //是否是私有化接口
    /**
     * Copied onto every post received, so changing it affects only posts loaded afterwards.
     */
    internal var isShowSubscribeImg = FriendCircleConstans.IS_NEED_SUBSCRIBE_UI               //列表item是否显示订阅
    private var mainSwp: XHLSmartRefreshLayout? = null
    private var ll_synopsis: LinearLayout? = null
    private var iv_synopsis_underline: XHLImageView? = null
    private var tv_friendcircle_synopsis: XHLTextView? = null
    /**
     * lastId, lastBusinessValue and lastReplyCountValue form the paging cursor; a blank lastId
     * marks the next response as a first page.
     */
    var lastId = ""
    var lastBusinessValue = ""
    var lastReplyCountValue = ""
    /**
     * -1 means no custom layout is given, so the post provider keeps its default layout.
     */
    private var rcItemCustomLayout = -1                                                       //自定义item布局
    /**
     * Index 0 always holds the single TOPIC_HOME entry; each reload removes every other entry, so
     * the topic header survives and posts follow it.
     */
    internal val dataList =
        mutableListOf(XHLMultiRcItemEntity().apply { rcItemType = ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME })  //数据

    /**
     * Built on first access, so rcItemCustomLayout and categoryCode must already hold their
     * argument values by then; later changes do not reach the providers.
     */
    val mAdapter by lazy {
        FriendCircleMutilAdapter<XHLMultiRcItemEntity>().apply {
            (getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT) as FriendCircleTextRcItemProvider<XHLMultiRcItemEntity>).apply {
                this.maxCommentCount =
                    FriendCircleConstans.MAX_COMMENT_COUNT_IN_LIST  //列表属性
                if (rcItemCustomLayout != -1) {
                    this.customLayoutRes = rcItemCustomLayout                                 //自定义item布局
                }
            }
            (getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME) as FriendCircleTopicProvider<XHLMultiRcItemEntity>).categoryCode =
                categoryCode
            
            // Scrolling to the end calls onLoadMore, which requests the next page with the current
            // cursors.
            loadMoreModule.run {
                // 上拉加载
                setOnLoadMoreListener(this@FriendHomePageFragment)
            }
        }
    }
    /**
     * Applied to the topic provider in initRc, not in the lazy block; -1 keeps the provider's own
     * layout.
     */
    open var mTopicCustomLayoutRes = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments are given, every field keeps its declared default.
        this.arguments?.run {
            //自定义item布局
            this@FriendHomePageFragment.rcItemCustomLayout = this.getInt("rcItemCustomLayout", -1)
            this@FriendHomePageFragment.isShowSubscribeImg =
                this.getBoolean("isShowSubscribeImg", this@FriendHomePageFragment.isShowSubscribeImg)
            this@FriendHomePageFragment.categoryCode = this.getString("categoryCode") ?: ""
            this@FriendHomePageFragment.columnInfo =
                this.getSerializable("columnInfo") as ColumnInfoEntity?
            this@FriendHomePageFragment.isPrivate = this.getString("isPrivate") ?: isPrivate
            this@FriendHomePageFragment.mTopicCustomLayoutRes =
                this.getInt("custom_item_topic_layout", mTopicCustomLayoutRes)
        }
        // Registration depends on the same flag that onDestroy checks before unregistering, so the
        // two stay paired.
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on every resume, so the top-right avatar follows login and logout done on other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        if (XHLUserUtil.isLogin) {
            getRootView().findViewById<ImageView>(R.id.userCenterImg)?.let {
                it.load(XHLUserUtil.getUserInfo().avatar) {
                    error = com.teltavia.basecomponent.R.drawable.personal_head_default
                }
            }
        } else {
            getRootView().findViewById<ImageView>(R.id.userCenterImg)?.let {
                it.load(R.drawable.friend_home_page_top_icon)
            }
            // A non-empty theme icon URL replaces the default icon, and the default drawable is
            // shown while it loads.
            XHLThemeConfigUtil.themeConfigEntity.themeTopMeIconTriplex?.ifNotEmpty { url ->
                getRootView().findViewById<ImageView>(R.id.userCenterImg)?.let {
                    it.load(url) {
                        placeholder = R.drawable.friend_home_page_top_icon
                    }
                }
            }
        }
    }

    override fun initViewInOnCreateView(rootView: View) {
        // 在线检索框
        (rootView.findViewById<View>(R.id.llnews_search) as? LinearLayout)?.visibility =
            if (Configs.cqnewsCompose) View.VISIBLE else View.GONE

        ll_synopsis = rootView.findViewById(R.id.ll_synopsis)
        iv_synopsis_underline = rootView.findViewById(R.id.iv_synopsis_underline)
        tv_friendcircle_synopsis = rootView.findViewById(R.id.tv_friendcircle_synopsis)
        ll_synopsis?.visibility = View.GONE
        // Only a root view tagged "1" has the theme applied to all of its children.
        if (!rootView.tag?.toString().isNullOrBlank() && rootView.tag.toString() == "1") {
            XHLThemeConfigUtil.changeAllView(rootView)
        }
        // Creates the lazy adapter here, so the arguments from onCreate are already in place.
        initRc()

        mainSwp = rootView.findViewById<XHLSmartRefreshLayout?>(R.id.mainSwp)
        mainSwp?.setOnRefreshListener(this)
        rootView.findViewById<ImageView?>(R.id.myZoneImg)?.setOnClickListener(this)
        rootView.findViewById<ImageView?>(R.id.publishImg)?.setOnClickListener(this)
        rootView.findViewById<ImageView?>(R.id.userCenterImg)?.setOnClickListener(this)
        //在线检索
        (rootView.findViewById<View>(R.id.et_news_search) as? EditText)?.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every non-empty edit requests the first page again. Clearing the field
                    // sends none.
                    if (!TextUtils.isEmpty(this@run.text.toString())) {
                        getFirstPage()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the IME search action hides the keyboard and reloads; returning false
                    // for other actions leaves them to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        /*隐藏软键盘*/
                        val imm: InputMethodManager = v!!.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            v.windowToken, 0
                        )
                        getFirstPage()
                        return true
                    }
                    return false
                }
            })
        }
        // Inside a generator activity with cqnewsCompose, the in-page zone icon is made invisible
        // (it keeps its space) and the top bar button takes over the same navigation as myZoneImg.
        if (Configs.cqnewsCompose && this.activity is GeneratorFragmentActivity) {
            (rootView.findViewById<View>(R.id.myZoneImg) as? ImageView)?.visibility = View.INVISIBLE
            (activity as GeneratorFragmentActivity).topbar?.run {
                this.operationButtonImage = R.drawable.icon_myzone
                this.operationClickCallback = {
                    Router.with(requireContext())
                        .host("friendcircle")
                        .path("津友圈我的空间")
                        .putString("zoneparams", XHLUserUtil.getUserInfo().userId)
                        .putString("categoryCode", categoryCode)
                        .interceptors(LoginInterceptor::class.java)
                        .putBoolean("isShowSubscribeImg", false)  //个人空间不需要订阅
                        .forward()
                }
                this.operationButtonVisible = true
            }
        }
    }

    /**
     * Must run after the root view exists, since it looks up the RecyclerView and configures
     * providers before handing dataList to the adapter.
     */
    private fun initRc() {
        getRootView().findViewById<RecyclerView?>(R.id.mainRc)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // The empty view sends its clicks to onClick, where an R.id.clickView tap opens the
        // publish screen.
        mAdapter.getItemProvider(ProviderItemTypeConfigs.BaseComponent.BLANK)?.let {
            (it as? BlankRcProvider<XHLMultiRcItemEntity>)?.run {
                this.click = this@FriendHomePageFragment
                this.customLayoutRes = R.layout.friend_circle_empty_view
            }
        }

        (mAdapter.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME) as FriendCircleTopicProvider<XHLMultiRcItemEntity>).run {
            if (this@FriendHomePageFragment.mTopicCustomLayoutRes != -1) {
                this.customLayoutRes = this@FriendHomePageFragment.mTopicCustomLayoutRes
            }
        }

        (mAdapter.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT) as FriendCircleTextRcItemProvider<XHLMultiRcItemEntity>).run {
            // Decided once per view creation; a different columnInfo needs a new view to take
            // effect.
            gotoWithThisComponent = this@FriendHomePageFragment
                .goToDetailJudge()
        }

        mAdapter.setNewInstance(dataList)
    }

    /**
     * Returns false only when columnInfo.relateColumnId exactly equals one entry of the
     * comma-separated string resource; for example, resource "12,34" with id "34" gives false,
     * while id "3" or a missing id gives true. Entries are compared untrimmed, so "12, 34" would
     * not match "34".
     */
    private fun goToDetailJudge(): Boolean {
        var goToDetail = true
        columnInfo?.relateColumnId?.ifNotEmpty { mColumnId ->
            ActivityUtils.getTopActivity()
                .getString(R.string.circle_list_go_to_detail_control)
                .ifNotEmpty { columnIdMatching ->
                    columnIdMatching.split(",").run {
                        if (isNotEmpty()) {
                            forEach { columnId ->
                                if (mColumnId == columnId) {
                                    goToDetail = false
                                }
                            }
                        }
                    }
                }
        }
        return goToDetail
    }

    /**
     * Inflates the header layout, loads its image with a drawable fallback on error, and adds it
     * above the adapter's items.
     */
    private fun addSpecialHeaderView(adapter: FriendCircleMutilAdapter<XHLMultiRcItemEntity>) {
        val header =
            LayoutInflater.from(context).inflate(R.layout.dianjiang_friend_homepage_header, null)
        val ivEnterKiss = header.findViewById<ImageView?>(R.id.iv_totougao)
        ivEnterKiss?.let {
            it.load("https://cdn.example/images/app_18/xwtg/tg.gif") {
                error = R.drawable.icon_totougao
            }
            it.setOnClickListener {
            }
        }
        adapter.addHeaderView(header)
    }

    /**
     * A tap on publishImg or the empty view's clickView opens publishing, userCenterImg opens the
     * user center, and myZoneImg opens the current user's zone behind the login interceptor.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val viewId = v?.id ?: return
        when (viewId) {
            R.id.clickView, R.id.publishImg -> Router.with(requireContext())  //发表文章
                .host("friendcircle")
                .path("friend_circle_publish_tiezi_activity")
                .putString("categoryCode", categoryCode)
                .forward()
            R.id.userCenterImg -> {                                           //跳转个人中心
                Router.with(requireContext())
                    .host("user")
                    .path("UserCenterActivity")
                    .forward()
            }
            R.id.myZoneImg -> Router.with(requireContext())  //我的空间
                .host("friendcircle")
                .path("津友圈我的空间")
                .putString("zoneparams", XHLUserUtil.getUserInfo().userId)
                .putString("categoryCode", categoryCode)
                .interceptors(LoginInterceptor::class.java)
                .putBoolean("isShowSubscribeImg", false)  //个人空间不需要订阅
                .forward()
        }
    }

    /**
     * Uses the same exact-match rule as goToDetailJudge against its own string resource; the
     * result is stored on each post as isNavigatorWhenClickHeadImg.
     */
    internal fun goToOtherZoneJudge(): Boolean {
        var canGoToOtherZone = true
        columnInfo?.relateColumnId?.ifNotEmpty { mColumnId ->
            ActivityUtils.getTopActivity()
                .getString(R.string.circle_list_go_to_other_zone_control)
                .ifNotEmpty { columnIdMatching ->
                    columnIdMatching.split(",").run {
                        if (isNotEmpty()) {
                            forEach { columnId ->
                                if (mColumnId == columnId) {
                                    canGoToOtherZone = false
                                }
                            }
                        }
                    }
                }
        }
        return canGoToOtherZone
    }

    /**
     * Runs in the fragment's lifecycle scope; every path ends in responseDone, so the refresh and
     * load-more spinners stop once the request completes.
     */
    internal fun getListData() {
        runInLifecycleScopeTop {
            launch {
                // reportCode is "250" whenever SafeScanUtils.NEW_CERTIFICATION is non-zero,
                // otherwise empty; the search text is read fresh on every call.
                FriendCircleConstans.FCRequest
                    .getRadioTvData(
                        lastId,
                        reportCode = if (SafeScanUtils.NEW_CERTIFICATION != 0) {
                            "250"
                        } else {
                            ""
                        },
                        lastBusinessValue = lastBusinessValue,
                        lastReplyCountValue = lastReplyCountValue,
                        listType = "a",
                        search = getSearchValue(),
                        categoryCode = if (Configs.isNeedCircleTemplateCode)
                            categoryCode
                        else
                            null,
                        isPrivate = isPrivate
                    )
                    .onSuccessSimple { response ->
                        if (response.dataList.isNullOrEmpty()) {
                            // An empty first page removes old posts; an empty later page changes
                            // nothing and keeps the cursors.
                            if (lastId.isBlank()) {
                                dataList.removeAll { model -> model.rcItemType != ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME }
                                // When only the topic header remains, the empty provider is shown
                                // instead of an almost empty list.
                                if (mAdapter.data.size == 1 && dataList[0].rcItemType == ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME) {
                                    mAdapter.showEmptyProvider(true)
                                } else {
                                    mAdapter.setNewData(dataList)
                                }
                            }
                            // Returning before the cursor update means a later load-more sends the
                            // same cursors again.
                            return@onSuccessSimple
                        }
                        // Each post receives the zone-navigation flag and the subscribe-icon flag
                        // before it is shown.
                        response.dataList?.forEach {
                            it.isNavigatorWhenClickHeadImg = this@FriendHomePageFragment.goToOtherZoneJudge()
                            it.isShowSubscribeImg = this@FriendHomePageFragment.isShowSubscribeImg
                        }
                        if (lastId.isBlank()) {    //第一次加载列表
                            // A first page replaces every post after the header with the response,
                            // in the response's order.
                            dataList.removeAll { model -> model.rcItemType != ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME }
                            dataList.addAll(response.dataList!!)
                            mAdapter.setList(dataList)
                        } else {
                            // A page whose last id equals the current cursor is treated as already
                            // shown; for example, with lastId "88" a page ending in "88" is not
                            // appended.
                            if (lastId != response.dataList!!.last().id) {
                                mAdapter.addData(response.dataList!!)
                            }
                        }
                        // The cursors always come from the last post of the response, and a null
                        // field becomes "".
                        response.dataList?.run {
                            this.last().let {
                                lastId = it.id ?: ""
                                lastBusinessValue = it.createTime ?: ""
                                lastReplyCountValue = it.replyCount ?: ""
                            }
                        }
                    }
                    .onError {
                    }
                    .onFinal {
                        responseDone()
                    }
            }
        }                                                                         // 发请求
    }

    /**
     * finishRefresh(0) stops the pull-down indicator without delay, and the adapter's load-more
     * state is reset so the next scroll can trigger another page.
     */
    internal fun responseDone() {
        mainSwp?.run {
            finishLoadMore()
            finishRefresh(0)
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The topic header is reloaded as well.
        getFirstPage()
        // The cast assumes TOPIC_HOME is registered with a FriendCircleTopicProvider, as in the
        // lazy adapter block.
        val topicProvider =
            mAdapter.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME)
        val topicPro =
            topicProvider as FriendCircleTopicProvider<XHLMultiRcItemEntity>
        topicPro.getTopicData()
    }

    /**
     * All three cursors are cleared together so getListData treats the response as a first page.
     */
    private fun getFirstPage() {
        // A blank lastId is the signal getListData checks to replace rather than append.
        lastId = ""   //（重新加载）
        lastReplyCountValue = ""
        lastBusinessValue = ""
        getListData()
    }

    /**
     * Removes only the first post whose id equals the event data; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(dataEvent: EventBusEntity) {
        if (dataEvent.key == "forbidden") {
            val removeEntity =
                mAdapter.data.firstOrNull { it is MomentsParamsDataLisInfo && it.id == dataEvent.data }
            if (removeEntity != null) {
                mAdapter.remove(mAdapter.data.indexOf(removeEntity))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(entity: EventBusCircleEntity) {
        // Launched in lifecycleScope, so the delayed prompt is dropped if the fragment is
        // destroyed within the one second.
        lifecycleScope.launch {
            delay(1000L)
            XHLUserUtil.showIntegralAcquiredPrompt(entity.message, entity.point)
        }
    }

    override fun eventBusRegisterAutomatically() = true
    override fun getLayoutId(): Int = R.layout.friend_circle_home_page_fragment_layout

    override fun onDestroy() {
        super.onDestroy()
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * autoRefresh triggers onRefresh after 200 ms, so the first load also reloads the topic header
     * through the same path as a pull-down.
     */
    override fun loadData() {
        super.loadData()
        mainSwp?.autoRefresh(200)
    }

    /**
     * Keeps the cursors, so the request continues after the last post received.
     */
    override fun onLoadMore() {
        this.getListData()
    }

    /**
     * Trims the text, so "  tea " is sent as "tea"; whitespace alone still triggers a reload from
     * the text watcher but sends "". Without a search box the value is "".
     */
    internal fun getSearchValue(): String {
        return (getRootView().findViewById<View>(R.id.et_news_search) as? EditText)
            ?.let { it.text.toString().trim() } ?: ""
    }
}
