/*
 * Shows a pageable list of circle posts in a RecyclerView with pull-to-refresh and load-more,
 * optionally filtered by a category picked from a popup. Creation arguments go into a Bundle in
 * newInstance and are read back in onCreate. Views are bound in initViewInOnCreateView, and
 * refreshes are then started from initViewInOnViewCreated and onResume. Every load goes through
 * getFriendCircleList, which sends a request carrying a cursor built from lastId,
 * lastBusinessValue and lastReplyCountValue. inflateData replaces or appends the list and moves
 * that cursor forward, and responseDone stops the refresh and load-more spinners.
 */
package com.teltavia.circlecomponent.circlehome

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.setClickListeners
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLSelectedView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleMutilAdapter
import com.teltavia.circlecomponent.adapter.PopAdapter
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemProvider
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import kotlinx.coroutines.launch

open class FriendCircleFragment : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var mainSwp: XHLSmartRefreshLayout
    private lateinit var mainRc: RecyclerView

    var isShowPublishImg: Boolean = false
    var isShowSubscribeImg: Boolean = false
    private lateinit var publishImg: XHLImageView

    /**
     * Paging cursor, taken from the last item of the previous response (id, createTime,
     * replyCount). A blank lastId means the next response is the first page and replaces the list
     * instead of appending to it.
     */
    var lastId: String = ""
    private var lastReplyCountValue: String = ""
    private var lastBusinessValue: String =""
    var userId: String = ""
    private var topicId: String = ""
    var listType: String = "a"
    /**
     * Passed to the default item provider in initRcAndSwp. It must therefore be set from the
     * arguments before the view is created.
     */
    private var friendCircleItemLayoutRes: Int = R.layout.friend_circle_text_rc_item_layout

    var isNavigatorWhenClickHeadImg: Boolean = false

    private var categoryCode: String = ""
    private var isPrivate: String = ""
    private var parentCode: String = ""
    private var searchInfo: String = ""

    /**
     * Starts empty and is replaced in getColoumsData. The popup adapter keeps whatever list this
     * holds when typePop is first read.
     */
    private var typeDatas: MutableList<ColumnEntity> = arrayListOf()
    private lateinit var categoryView: XHLSelectedView

    companion object {

        /**
         * 额外参数：friendCircleItemLayoutRes item 自定义布局
         */
        fun newInstance(
            userId: String? = "",
            //是否显示发布按钮
            isShowPublishImg: Boolean = false,
            //点击头像 跳转到个人中心
            isClickHeadToZone: Boolean = false,
            //是否显示outer 订阅状态 按钮
            isShowSubscribeBtn: Boolean = false,
            //列表类型 用于区别 不同列表
            // u:我的
            listType: String? = "a",
            isAllowClickCommentItem: Boolean? = true,
            topicId:String = "",
            //外部自定义item layout 布局
            friendCircleItemLayoutRes: Int = R.layout.friend_circle_text_rc_item_layout,
            //分类如果为需要筛选的内容
            categoryCode: String = "",
            //是否由当前组件中进行跳专题列表 true :是  false : 否
            gotoWithThisComponent: Boolean = false,
            //区分是否查询私有数据
            isPrivate:String = "",
            //查询子分类用
            parentCode:String = "",
            //搜索内容
            searchInfo:String = "",
        ): FriendCircleFragment {
            // Each key written here must match the key onCreate reads. For example, a null
            // listType is stored as null, and onCreate then keeps the field's own default "a".
            val bundle = Bundle()
            bundle.putString("", searchInfo)
            bundle.putString("userId", userId)
            bundle.putString("listType", listType)
            bundle.putBoolean("isShowPublishImg", isShowPublishImg)
            bundle.putBoolean("isShowSubscribeImg", isShowSubscribeBtn)
            bundle.putBoolean("isAllowClickCommentItemToReply", isAllowClickCommentItem ?: true)
            bundle.putBoolean("isClickHeadToZone", isClickHeadToZone)
            bundle.putString("categoryCode", categoryCode)
            bundle.putString("topicId", topicId)
            bundle.putString("isPrivate",isPrivate)
            bundle.putInt("customLayoutRes", friendCircleItemLayoutRes)
            bundle.putBoolean("isGotoWithThisComponent", gotoWithThisComponent)
            bundle.putString("parentCode", parentCode)
            return FriendCircleFragment().also { it.arguments = bundle }
        }
    }

    /**
     * Built lazily on first read, so the popup and its adapter exist only after the category view
     * is first clicked. Each later read returns the same instance.
     */
    var typePop: PopupWindow? = null
        get() {
            if (field == null) {
                field = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                val inflate =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.friend_circle_my_zone_pop_layout, null)

              val typeAdapter = PopAdapter(typeDatas).apply {
                    // Picking an entry shows its name on the category view, switches categoryCode
                    // to its templateCode and reloads from the first page through showList.
                    setOnItemClickListener { adapter, view, position ->
                        categoryView.setName(typeDatas[position].name ?: "")
                        categoryCode = typeDatas[position].templateCode
                        showList()
                    }
                }
                inflate.findViewById<RecyclerView>(R.id.mainRc).adapter = typeAdapter

                field?.contentView = inflate
                field?.isOutsideTouchable = true
                field?.isTouchable = true
            }

            return field

        }


    private lateinit var mAdapter: FriendCircleMutilAdapter<MomentsParamsDataLisInfo>
    private var gotoWithThisComponent: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.friend_circle_fragment_layout
    }

    /**
     * autoRefresh schedules a refresh after the given delay in milliseconds. That refresh reaches
     * onRefresh, so each return to the foreground reloads the list from the first page.
     */
    override fun onResume() {
        super.onResume()

        mainSwp.autoRefresh(500)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = this.arguments

        // A null arguments Bundle leaves every field at its declared default.
        arg?.let {
            userId = it.getString("userId") ?: ""
            categoryCode = it.getString("categoryCode") ?: ""
            isShowPublishImg = it.getBoolean("isShowPublishImg", false)
            isShowSubscribeImg = it.getBoolean("isShowSubscribeImg", false)
            // If the key is missing or holds null, the current value is kept, so listType stays
            // "a".
            listType = it.getString("listType") ?: listType
            friendCircleItemLayoutRes = it.getInt("customLayoutRes", friendCircleItemLayoutRes)
            isPrivate = it.getString("isPrivate") ?: ""
            isNavigatorWhenClickHeadImg = it.getBoolean("isClickHeadToZone", false)
            topicId = it.getString("topicId",topicId)
            gotoWithThisComponent = it.getBoolean("isGotoWithThisComponent",gotoWithThisComponent)
            parentCode = it.getString("parentCode",parentCode)
            searchInfo = it.getString("",searchInfo)
        }

    }


    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // This refresh also reaches onRefresh. It needs mainSwp, which initViewInOnCreateView has
        // already bound.
        mainSwp.autoRefresh(200)
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)

        // The publish button is optional in the layout. When it is absent, publishImg stays
        // uninitialized.
        rootView.findViewById<XHLImageView>(R.id.publishImg)?.let {
            publishImg = it
            it.visibility = if (isShowPublishImg) View.VISIBLE else View.GONE
            it.setOnClickListener(this)
        }

        // Bound before getColoumsData, which sets its label and visibility.
        categoryView = rootView.findViewById(R.id.categoryView)

        mainSwp = rootView.findViewById(R.id.mainSwp)
        mainRc = rootView.findViewById(R.id.mainRc)

        // Creates mAdapter, so it must run before any request can finish and reach inflateData or
        // responseDone.
        initRcAndSwp()

        setClickListeners(requireActivity(), categoryView)

        getColoumsData()



    }

    override fun onClick(v: View) {
        super.onClick(v)

        if (v == publishImg) {
            ToastUtils.showLong("跳转发布页面")
        }

        // Category clicks open the type popup, which is built on this first use if it does not
        // exist yet.
        if (v?.id == R.id.categoryView) {
            showTypePop(v)
        }

    }

    open fun getFriendCircleList(searchInfo: String = "") {
        // The text is stored for later refresh and load-more calls. A call with the default
        // therefore also clears the stored search text. A new text starts from the first page.
        if (searchInfo != this.searchInfo) {
            lastId = ""
            lastBusinessValue = ""
            lastReplyCountValue = ""
        }
        this.searchInfo = searchInfo

        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getRadioTvData(
                lastId= lastId,
                userId =  if (listType == "u") "" else userId,
                topicId= topicId,
                lastBusinessValue= lastBusinessValue,
                lastReplyCountValue= lastReplyCountValue,
                listType= listType,
                search = searchInfo,
                categoryCode= categoryCode,
                isPrivate= isPrivate
            )
                .onSuccessSimple(
                    operation = {
                        inflateData(it)
                    }
                )
                .onError {
                    // A failed page marks load-more as failed only while it is loading. A failed
                    // pull-to-refresh leaves the list as it was.
                    if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
                }
                .onFinal {
                    // Runs after success and after error, so the refresh spinner always stops.
                    responseDone()
                }
        }
    }

    /**
     * Handles one page of the response. Each item gets the head-click and subscribe flags, the
     * page is shown, and the cursor moves to the last item. Example: a first page of 10 posts
     * replaces the list, and lastId becomes the tenth post's id; the next onLoadMore sends that
     * id, and the posts that come back are appended.
     */
    protected fun inflateData(it: FriendCircleListResponseBean) {

        val isData = it.dataList!!.isNotEmpty()
        if (isData) {
            //点击头像 直接跳转
            it.dataList?.forEach {
                it.isNavigatorWhenClickHeadImg = isNavigatorWhenClickHeadImg
                it.isShowSubscribeImg = isShowSubscribeImg
            }

            // The cursor is still blank here because it only advances further down. That is how
            // the first page is told apart from later ones.
            if (lastId.isBlank()) {
                mAdapter.setList(it.dataList)
            } else {
                mAdapter.addData(it.dataList!!)
            }

            it.dataList?.last()?.let {
                lastId = it.id ?: ""
                lastBusinessValue = it.createTime ?: ""
                lastReplyCountValue = it.replyCount ?: ""
            }

        }
        else if (lastId.isBlank()){
            mAdapter.setList(null)

        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }

    }

    /**
     * Called from onFinal. It ends pull-to-refresh and completes load-more only if a load-more was
     * running.
     */
    protected fun responseDone() {
        mainSwp.finishRefresh()
        if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreComplete()

    }


    private fun initRcAndSwp() {
        mainRc.layoutManager = LinearLayoutManager(context)
        mAdapter = FriendCircleMutilAdapter<MomentsParamsDataLisInfo>()
        // Scrolling to the end calls onLoadMore on this fragment.
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        (mAdapter.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT) as FriendCircleTextRcItemProvider<MomentsParamsDataLisInfo>)
            .apply {
                // The default item type's provider is cast to FriendCircleTextRcItemProvider, so
                // the cast throws if that type is registered with another provider class. The
                // settings are made once and apply to every item of that type.
                this.gotoWithThisComponent = this@FriendCircleFragment.gotoWithThisComponent
                showPicNum = 3
                customLayoutRes = friendCircleItemLayoutRes
            }
        mainRc.adapter = mAdapter

        mainSwp.setOnRefreshListener(this)
    }


    /**
     * The cursor is cleared here rather than inside getFriendCircleList, because passing the same
     * searchInfo does not reset it there.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        lastBusinessValue = ""
        lastReplyCountValue =""
        getFriendCircleList(searchInfo)

    }

    private fun getColoumsData() {

        try {

            // Category filtering is set up only when parentCode is non-empty and Configs.appId
            // equals "31". Otherwise categoryView keeps the visibility from its layout.
            if (TextUtils.isEmpty(parentCode).not() && "31" == Configs.appId) {

                // Child columns of parentCode are read from the local database, and two fixed
                // entries are then inserted in front of them.
                typeDatas = XHLDb.column().getListByParentCode(parentCode)
                ColumnEntity().apply {
                    name = "全部"
                    templateCode = ""
                }.also {
                    // Example: if the database returns [A, B], the list becomes [全部, forum, A, B].
                    // An empty categoryCode then matches the first entry, whose templateCode is
                    // blank.
                    typeDatas.add(0, it)
                }

                ColumnEntity().apply {
                    name = "\u201c丰采\u201d论坛"
                    templateCode = "FIND_PLF"
                }.also {
                    typeDatas.add(1, it)
                }

                // Sets the label from whichever entry has the current categoryCode. If several
                // entries match, the last one wins; if none match, the label is not touched.
                typeDatas.forEach {
                    if (categoryCode == it.templateCode) {
                        categoryView.setName(it.name ?: "")
                    }
                }
                categoryView.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

        }
    }
    //顶部 分类 展示 ---------

    private fun showTypePop(v: View) {
        // Does nothing if typePop is null, but its getter creates it on this read.
        typePop?.showAsDropDownFromScreenBottom(v)
    }
    /**
     * Calls getFriendCircleList with no argument, so a category change also drops the current
     * search text.
     */
    private fun showList() {
        lastId = ""
        lastBusinessValue = ""
        lastReplyCountValue = ""

        getFriendCircleList()
        dimissPop()
    }

    private fun dimissPop() {
        typePop?.dismiss()
    }

    /**
     * Keeps the current search text and cursor, so the request asks for the page after the last
     * item shown.
     */
    override fun onLoadMore() {
       getFriendCircleList(searchInfo)
    }
}
