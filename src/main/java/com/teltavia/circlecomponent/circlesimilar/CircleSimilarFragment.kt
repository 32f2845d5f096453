/*
 * Shows one category's feed of moments in a pull-to-refresh list. The list can be topped by a
 * search box and a two-column grid of recommended topics, and a three-column grid of suggested
 * users to follow sits alongside it. The categoryCode argument is mapped once to
 * mInterfaceParameter, and chooseInterfaceShow switches on the same code to pick which loader runs
 * on first display, on every onResume, on pull-to-refresh and on load-more. Paging is cursor
 * based: refresh clears lastId and lastTime, and load-more copies them from the last item in
 * mDiscloseInfo. The loaders receive this fragment itself and work through its internal fields and
 * helpers such as addTopImg and stopRefreshAndLoadMore.
 */
package com.teltavia.circlecomponent.circlesimilar

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.CircleSimilarAdapter
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.customview.GridItemDecoration
import com.teltavia.circlecomponent.customview.HeaderRecyclerView
import com.teltavia.circlecomponent.topicdetail.TopicDetailsNewActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class CircleSimilarFragment : BaseFragment() {

    /**
     * Items of the main feed. Load-more reads its last element for the paging cursor, and stops at
     * once without a request when the list is empty.
     */
    internal var mDiscloseInfo: MutableList<MomentsParamsDataLisInfo> = ArrayList()
    internal lateinit var topicLisAdapter: TopicLisAdapter
    /**
     * Paging cursor where "" means the first page. Load-more sets it to the last item's id, and
     * refresh resets it.
     */
    internal var lastId: String = ""
    /**
     * Companion cursor to lastId, taken from the last item's createTime. Only initUserAttention
     * sends it.
     */
    private var lastTime: String = ""
    /**
     * Raw categoryCode argument; chooseInterfaceShow switches on it on every load.
     */
    private var mWhereJoin: String = ""
    internal var mTopicListInfo: MutableList<MomentsTopicDataClass.MomentsTopicDataListInfo> = ArrayList()
    internal lateinit var circleSimilarAdapter: CircleSimilarAdapter
    /**
     * Category value sent with requests and passed to the adapters. It stays "" when categoryCode
     * matches none of the five known codes, and it equals "attention" exactly when the code is
     * DISCOVER_GZ_PLF.
     */
    internal var mInterfaceParameter: String = ""
    internal var mUserId: String = ""
    /**
     * When true, the search bar and the topic header are shown and the header is attached to the
     * list.
     */
    private var mIsNeedHead: Boolean = false
    internal var mIsUserSelf: Boolean = false
    /**
     * Re-read in initView and onResume, so a login made elsewhere is picked up before the reload
     * in onResume. An empty token makes initFocus send the user to login.
     */
    private var mToken = ""
    /**
     * Checked by load-more on the attention feed, where 0 ends paging without a request.
     */
    internal var mUserAttentionNum = 0
    internal var attentionList: MutableList<RecommendData> = ArrayList()
    internal lateinit var attentionAdapter: AttentionAdapter
    internal lateinit var layoutAttention: View

    override fun getLayoutId(): Int = R.layout.fragment_circle_similar

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        
        mWhereJoin = arguments.string("categoryCode")
        mIsNeedHead = arguments.boolean("is_need_top")
        mUserId = arguments.string("userId")
        mIsUserSelf = arguments.boolean("is_user_self")
        
        // Example: DISCOVER_GZ_PLF becomes "attention", which later turns on the recommend-count
        // and attention loaders. An unknown code leaves mInterfaceParameter as "", and
        // chooseInterfaceShow then loads nothing.
        when (mWhereJoin) {
            "DISCOVER_ZRT_PLF" -> {
                mInterfaceParameter = "0"
            }
            "DISCOVER_YRT_PLF" -> {
                mInterfaceParameter = "1"
            }
            "DISCOVER_GZ_PLF" -> {
                mInterfaceParameter = "attention"
            }
            "DISCOVER_CG_PLF" -> {
                mInterfaceParameter = "FIND_CG_PLF"
            }
            "DISCOVER_YNF_PLF" -> {
                mInterfaceParameter = "FIND_YNF_PLF"
            }
        }
        
        // Runs after the arguments are parsed, because initView builds adapters and requests from
        // mInterfaceParameter, mIsNeedHead and mIsUserSelf.
        initView(rootView)
    }

    private fun initView(view: View) {
        mToken = XHLUserUtil.getToken()
        
        layoutHeadSearch = view.findViewById(R.id.layoutHeadSearch)
        etSearch = view.findViewById(R.id.etSearch)
        ivDelete = view.findViewById(R.id.ivDelete)
        // Only toggles the clear icon; typing alone never starts a search.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ivDelete.visibility = View.GONE
                } else {
                    ivDelete.visibility = View.VISIBLE
                }
            }

        })

        // Only the keyboard's search action runs a search, and returning true consumes it. When
        // the fragment has no activity, the search is still started but the keyboard is left open.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 响应回车键操作
                initData()
                KeyboardUtils.hideSoftInput(activity ?: return@setOnEditorActionListener true)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clearing the text hides the icon through the watcher above but does not reload the list.
        ivDelete.setOnClickListener {
            etSearch.setText("")
        }


        layoutAttention = view.findViewById(R.id.layoutAttention)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        bodyRecyclerView = view.findViewById(R.id.headerRecyclerView)
        recommendAttentionInfoRecyclerView = view.findViewById(R.id.recommendAttentionInfoRecyclerView)
        // Inflated without a parent so it can be added to the body list as its header view.
        mHeadView =
            LayoutInflater.from(activity).inflate(R.layout.layout_item_topic_head, null)
        val headRecyclerView: RecyclerView = mHeadView.findViewById(R.id.headRecyclerView)
        headRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        topicLisAdapter = TopicLisAdapter(R.layout.layout_head_topic)
        headRecyclerView.adapter = topicLisAdapter
        headRecyclerView.addItemDecoration(
            GridItemDecoration.Builder(requireContext()).setVerticalSpan(com.teltavia.basecomponent.R.dimen.dp_1)
                .setColorResource(R.color.e6e6e6).setShowLastLine(false).build()
        )
        // The header is attached only when needed. Otherwise it is built and its adapter set, but
        // it is never added to the list.
        if (mIsNeedHead) {
            mHeadView.visibility = View.VISIBLE
            layoutHeadSearch.visibility = View.VISIBLE

            bodyRecyclerView.addHeaderView(mHeadView)
        } else {
            layoutHeadSearch.visibility = View.GONE
            mHeadView.visibility = View.GONE
        }

        bodyRecyclerView.layoutManager = LinearLayoutManager(activity)
        circleSimilarAdapter = CircleSimilarAdapter(
            requireActivity(),
            mDiscloseInfo,
            mInterfaceParameter,
            mIsUserSelf,
            "0"
        )
        bodyRecyclerView.adapter = circleSimilarAdapter

        // The attention feed also needs the recommend count at start-up, and initRecommendNum is
        // repeated in each onResume.
        if (mInterfaceParameter == "attention") {
            initRecommendNum()
        }

        initAttention()
        // Adapters are in place before the first load starts here, and the refresh listeners are
        // set up right after.
        chooseInterfaceShow()

        initRefreshAndLoadMore()

        initRecommendTopic()
    }

    /**
     * Runs after initViewInOnCreateView and on each return to the fragment. The current feed is
     * requested again with the freshly read token, and on first display this follows the load
     * already started in initView.
     */
    override fun onResume() {
        super.onResume()
        mToken = XHLUserUtil.getToken()
        if (mInterfaceParameter == "attention") {
            initRecommendNum()
        }
        chooseInterfaceShow()
    }

    private fun initRefreshAndLoadMore() {
        smartRefreshLayout.setRefreshHeader(
            ClassicsHeader(
                activity
            ).setSpinnerStyle(SpinnerStyle.FixedBehind)
        )
        smartRefreshLayout.setRefreshFooter(
            ClassicsFooter(
                activity
            ).setSpinnerStyle(SpinnerStyle.FixedBehind)
        )
        // Pull-to-refresh resets both cursors to "" so the feed requests restart from the first
        // page, and it also reloads the topic header.
        smartRefreshLayout.setOnRefreshListener {
            isLoadMore = false
            lastId = ""
            lastTime = ""

            if (mInterfaceParameter == "attention") {
                getRecommendList()
                initUserAttention()
            }

            chooseInterfaceShow()

            initRecommendTopic()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // Nothing loaded yet means there is no cursor to page from, so the spinners are closed
            // and no request is made.
            if (mDiscloseInfo.size == 0) {
                stopRefreshAndLoadMore()
                return@setOnLoadMoreListener
            }

            // Example: if the last item has id "42" and a null createTime, the next request sends
            // lastId "42" and lastTime "".
            lastId = mDiscloseInfo[mDiscloseInfo.size - 1].id ?: ""
            lastTime = mDiscloseInfo[mDiscloseInfo.size - 1].createTime ?: ""
            if (mInterfaceParameter == "attention") {
                //检测用户关注数量是否大于0，如果大于0就继续当前列表刷新
                if (mUserAttentionNum == 0) {
                    stopRefreshAndLoadMore()
                    return@setOnLoadMoreListener
                }

                initUserAttention()
            }

            chooseInterfaceShow()
        }
    }

    /**
     * 根据入口类型选择加载数据的接口
     */
    private fun chooseInterfaceShow() {
        // Each known code maps to one loader path. Codes outside these five fall through, and
        // nothing loads.
        when (mWhereJoin) {
            "DISCOVER_ZRT_PLF", "DISCOVER_YRT_PLF" -> {
                // initPostDate also disables load-more, so these two feeds can only be refreshed.
                initPostDate()
            }

            "DISCOVER_GZ_PLF" -> {
                getRecommendList()
                initUserAttention()
            }

            "DISCOVER_CG_PLF",
            "DISCOVER_YNF_PLF" -> {
                initData()
            }
        }
    }

    /**
     * Used for the DISCOVER_CG_PLF and DISCOVER_YNF_PLF feeds and for every search action from the
     * keyboard. The request itself runs in searchTopics, which is given this fragment.
     */
    private fun initData() {
        val map: HashMap<String, Any> = HashMap()
        if (!mIsNeedHead) {
            if (!TextUtils.isEmpty(mToken)) {
                map["token"] = mToken
            }
        } else {
            map["token"] = ""
        }

        map["appId"] = "17"
        map["categoryCode"] = mInterfaceParameter
        if (mIsUserSelf) {
            map["listType"] = "u"
        } else {
            map["listType"] = "a"
        }
        map["lastId"] = lastId
        map["search"] = etSearch.text.toString()
        map["userId"] = mUserId

        runInLifecycleScopeTop {
            launch {
                searchTopics(this@CircleSimilarFragment)
            }
        }

    }

    /**
     * Binds the topic grid in the header view.
     */
    inner class TopicLisAdapter(layoutResId: Int) :
        BaseQuickAdapter<MomentsTopicDataClass.MomentsTopicDataListInfo, BaseViewHolder>(
            layoutResId
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: MomentsTopicDataClass.MomentsTopicDataListInfo
        ) {
            val view = holder.getView<ImageView>(R.id.ivTopicImg)
            // An item whose id is "-9999" gets an empty image and, on click, opens the
            // friend_circle_topic_list_activity route for the category instead of a topic detail.
            if (item.id == "-9999") {
                view.load("") {}
            } else {
                view.load(item.icon) {}
            }
            holder.setText(R.id.tvTopicTitle, item.name)
            holder.itemView.setOnClickListener {
                if (item.id == "-9999") {
                    Router.with(this@CircleSimilarFragment).host("friendcircle")
                        .path("friend_circle_topic_list_activity")
                        .putString("categoryCode", mInterfaceParameter)
                        .forward()
                } else {
                    // The constant chooses between starting TopicDetailsNewActivity directly and
                    // routing to friend_circle_topic_detail_activity. Both carry topicId and
                    // categoryCode.
                    if (FriendCircleConstans.IS_SHOW_NEW_SUBJECT) {
                        val intent =
                            Intent(activity, TopicDetailsNewActivity::class.java)
                        intent.putExtra("topicId", item.id.toString())
                        intent.putExtra("categoryCode", mInterfaceParameter)
                        startActivity(intent)
                    } else {
                        Router.with(this@CircleSimilarFragment).host("friendcircle")
                            .path("friend_circle_topic_detail_activity")
                            .putString("topicId", item.id.toString())
                            .putString("categoryCode", mInterfaceParameter)
                            .forward()
                    }
                }
            }
        }
    }

    /**
     * Requests the attention feed at the current lastId and lastTime cursor. It is skipped while
     * the body list is hidden, so refresh and paging request nothing until that list is visible.
     */
    internal fun initUserAttention() {
        if (bodyRecyclerView.visibility == View.GONE) {
            return
        }

        val map: HashMap<String, Any> = HashMap()
        map["token"] = mToken
        map["appId"] = "17"
        map["lastId"] = lastId
        map["lastTime"] = lastTime

        lifecycleScope.launch {
            UserAttentionLoader(map, this@CircleSimilarFragment).load()
        }
    }

    /**
     * Loads the DISCOVER_ZRT_PLF and DISCOVER_YRT_PLF feeds, sending type "0" or "1" from
     * mInterfaceParameter.
     */
    private fun initPostDate() {
        // Turned off before every request, so these feeds never page.
        smartRefreshLayout.setEnableLoadMore(false)
        val map: HashMap<String, Any> = HashMap()
        map["token"] = mToken
        map["appId"] = "17"
        map["type"] = mInterfaceParameter
        map["lastId"] = lastId
        lifecycleScope.launch {
            PostDateLoader(map, this@CircleSimilarFragment).load()
        }
    }

    /**
     * Tags up to the first three items in place with the rank drawables. For example, a list of
     * two gets icon_top_one on item 0 and icon_top_two on item 1, and an empty list is left
     * unchanged.
     */
    internal fun addTopImg(data: MutableList<MomentsParamsDataLisInfo>) {
        if (data.size >= 3) {
            data[0].topImg = R.drawable.icon_top_one
            data[1].topImg = R.drawable.icon_top_two
            data[2].topImg = R.drawable.icon_top_three
        } else if (data.size >= 2) {
            data[0].topImg = R.drawable.icon_top_one
            data[1].topImg = R.drawable.icon_top_two
        } else if (data.isNotEmpty()) {
            data[0].topImg = R.drawable.icon_top_one
        }
    }

    /**
     * Always asks for the first page, with empty name and lastId, ordered by "c" for the current
     * category. It runs at start-up and on each refresh.
     */
    private fun initRecommendTopic() {
        val map: HashMap<String, Any> = HashMap()
        map["appId"] = "17"
        map["name"] = ""
        map["lastId"] = ""
        map["categoryCode"] = mInterfaceParameter
        
        map["useType"] = "0"
        map["configCommonTypeId"] = ""
        map["token"] = mToken
        map["order"] = "c"
        map["lastBusinessValue"] = ""
        
        lifecycleScope.launch { 
            RecommendTopicLoader(map, this@CircleSimilarFragment).load()
        }
    }

    /**
     * Ends both indicators. Early exits call it so that no spinner is left running.
     */
    internal fun stopRefreshAndLoadMore() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    /**
     * Assigned only in initView. Reading any lateinit view before initViewInOnCreateView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bodyRecyclerView: HeaderRecyclerView
    private lateinit var recommendAttentionInfoRecyclerView: RecyclerView

    /**
     * Set true by load-more and false by refresh before any request starts. It is internal, so
     * code given this fragment can read it.
     */
    internal var isLoadMore: Boolean = false
    private lateinit var mHeadView: View
    private lateinit var layoutHeadSearch: View
    internal lateinit var etSearch: EditText
    private lateinit var ivDelete: ImageView
    private lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Three-column grid of suggested users with a white horizontal divider between cells.
     */
    private fun initAttention() {
        attentionAdapter = AttentionAdapter(R.layout.item_singel_attontion_info)
        recommendAttentionInfoRecyclerView.addItemDecoration(
            GridItemDecoration.Builder(requireActivity())
                .setHorizontalSpan(com.teltavia.basecomponent.R.dimen.dp_20)
                .setColorResource(com.kongzue.dialogx.R.color.white).setShowLastLine(false)
                .build()
        )
        recommendAttentionInfoRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        recommendAttentionInfoRecyclerView.adapter = attentionAdapter
    }

    /**
     * Skipped while layoutAttention is hidden. Otherwise fetchRecommendList runs with only appId
     * and token.
     */
    internal fun getRecommendList() {
        if (layoutAttention.visibility == View.GONE) {
            return
        }

        val map: HashMap<String, Any> = HashMap()
        map["appId"] = "17"
        map["token"] = mToken

        lifecycleScope.launch {
            fetchRecommendList(map, this@CircleSimilarFragment)
        }
    }

    /**
     * Binds one suggested user: avatar, nickname and whichever of the two follow icons matches its
     * state.
     */
    inner class AttentionAdapter(layoutResId: Int) :
        BaseQuickAdapter<RecommendData, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: RecommendData) {
            val view = holder.getView<ImageView>(R.id.ivUserHead)
            val ivAttention = holder.getView<ImageView>(R.id.ivAttention)
            val ivAttentioned = holder.getView<ImageView>(R.id.ivAttentioned)
            view.load(item.followerUserAvatar) {}
            holder.setText(R.id.tvUserName, item.followedUserNickName)
            // A value of "1" shows the followed icon. Any other value, including "", shows the
            // follow button instead.
            if (item.isFollow == "1") {
                ivAttentioned.visibility = View.VISIBLE
                ivAttention.visibility = View.GONE
            } else {
                ivAttention.visibility = View.VISIBLE
                ivAttentioned.visibility = View.GONE
            }
            view.setOnClickListener {

            }

            // The tapped user's id and both icons of this row go to initFocus, which passes them
            // on to followUser.
            ivAttention.setOnClickListener {
                initFocus(item.followedUserId, ivAttentioned, ivAttention)
            }
        }
    }

    /**
     * Each getter returns its field through setDefault, which maps null to "", so readers always
     * get a non-null string.
     */
    inner class RecommendData {
        var id: String = ""
            get() {
                return setDefault(field)
            }

        var followedUserId: String = ""
            get() {
                return setDefault(field)
            }

        var followerUserAvatar: String = ""
            get() {
                return setDefault(field)
            }

        var followedUserNickName: String = ""
            get() {
                return setDefault(field)
            }

        var isFollow: String = ""
            get() {
                return setDefault(field)
            }

        fun setDefault(field: String?): String {
            if (field == null) {
                return ""
            }
            return field
        }
    }

    /**
     * 关注
     */
    private fun initFocus(userId: String, ivAttentioned: ImageView, ivAttention: ImageView) {
        // Without a token the user is sent to login and no follow request is made.
        if (TextUtils.isEmpty(mToken)) {
            activity?.startLogin()
            return
        }
        lifecycleScope.launch { 
            followUser(userId, ivAttentioned, ivAttention)
        }
    }

    /**
     * Only called for the attention feed, at start-up and in each onResume, with just appId and
     * token.
     */
    private fun initRecommendNum() {
        val map: HashMap<String, Any> = HashMap()
        map["appId"] = "17"
        map["token"] = mToken

        lifecycleScope.launch {
            RecommendNumLoader(map, this@CircleSimilarFragment).load()
        }
    }
}
