/*
 * Shows the user's own governance entries as a paged, searchable list and lets the user rate,
 * follow up on or edit each entry. Every reload goes through getList, which reads shared state:
 * the isRefresh flag, the lastId cursor, the search text and the statusList filter. Each trigger
 * (pull-to-refresh, load-more, the search key, a tab change, an event bus post, a RESULT_OK return
 * from the publish screen, or a submitted rating) sets isRefresh just before calling it. The
 * adapter is built once in getMAdapter, which routes row-button taps to the rating dialog, wzAdd
 * or the follow-up screen. The dialog's star views report back through this fragment's onClick,
 * which holds the chosen score until the finish button submits it.
 */
package com.teltavia.governancecomponent.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.adapter.GovernanceRcAdapter
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.rcprovider.MyGovernanceNewsProvider
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * layoutId lets a caller supply another layout. Views are looked up by id and skipped when absent,
 * but getList and responseEnd later need the search field and refresh layout to have been
 * assigned.
 */
class MyGovernanceFragment @JvmOverloads constructor(private val layoutId: Int = R.layout.fragment_my_governance) :
    BaseFragment(),
    OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener {

    private var mDatas: MutableList<XHLMultiRcItemEntity>? = null
    private var mAdapter: GovernanceRcAdapter? = null
    /**
     * Read through a getter so the adapter always gets a non-null list. When mDatas is null or
     * empty, ObjectUtils.isEmpty is true and a fresh ArrayList replaces it before it is returned.
     */
    private val mData: MutableList<XHLMultiRcItemEntity>
        get() {
            if (ObjectUtils.isEmpty(mDatas)) {
                mDatas = arrayListOf()
            }
            return mDatas!!
        }

    /**
     * Creates the adapter on first call and returns the same instance afterwards. The row callback
     * is attached only if the provider registered for GOV_MINE_NEWS is a MyGovernanceNewsProvider;
     * otherwise the safe cast yields null and row buttons get no handler here. The callback
     * receives the tapped view id and that row's entity.
     */
    fun getMAdapter(): GovernanceRcAdapter? {
        if (mAdapter == null) {
            mAdapter = GovernanceRcAdapter(mData).apply {
                (getItemProvider(ProviderItemTypeConfigs.GovernanceComponent.GOV_MINE_NEWS) as? MyGovernanceNewsProvider<XHLMultiRcItemEntity>)?.viewClickCallback =
                    { view: Int, data: WZItemEntity ->
                        when (view) {
                            R.id.politics_update -> {
                                wzAdd(data = data)
                            }
                            R.id.politics_grade -> {
                                // Remembers which entry is being rated and clears any earlier
                                // score, so pressing finish before tapping a star is rejected in
                                // onClick.
                                numberId = data.id.orEmpty()
                                gradeNumber = 0
                                builder.apply {
                                    // show() comes before setContentView because an AlertDialog
                                    // installs its own content the first time it is shown, which
                                    // would replace a layout set earlier.
                                    show()
                                    setTitle("请您为本次问政对象的服务评分")
                                    window?.setContentView(R.layout.layout_score_my_governance)
                                    // Each star and the finish button call back into this
                                    // fragment's onClick; the star references are kept so onClick
                                    // can repaint them.
                                    window!!.findViewById<ImageView>(R.id.img1).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        gradeImg1 = this
                                    }
                                    window!!.findViewById<ImageView>(R.id.img2).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        gradeImg2 = this
                                    }
                                    window!!.findViewById<ImageView>(R.id.img3).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        gradeImg3 = this
                                    }
                                    window!!.findViewById<ImageView>(R.id.img4).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        gradeImg4 = this
                                    }
                                    window!!.findViewById<ImageView>(R.id.img5).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        gradeImg5 = this
                                    }
                                    window!!.findViewById<View>(R.id.bt_finish).apply {
                                        setOnClickListener(this@MyGovernanceFragment)
                                        finishGradeView = this
                                    }

                                    show()
                                }

                            }
                            R.id.politics_zhuiwen ->{
                                // Opens the publish screen in mode 2 with this entry. Only a
                                // RESULT_OK return reloads the list from the first page.
                                Router.with(this@MyGovernanceFragment)
                                    .host("governance")
                                    .path("PublishGovernanceActivity")
                                    .putSerializable("politicsHomeVo", data)
                                    .putInt("TYPE",2)
                                    .requestCodeRandom()
                                    .forwardForResultCodeMatch(object: CallbackAdapter() {
                                        override fun onSuccess(result: RouterResult) {
                                            super.onSuccess(result)
                                            isRefresh = true
                                            getList()
                                        }
                                    }, Activity.RESULT_OK)
                            }
                        }
                    }
            }

        }
        return mAdapter
    }

    private lateinit var gov_my_refresh: XHLSmartRefreshLayout
    private lateinit var et_my_governance_search: EditText
    /**
     * Status codes sent as the list filter. It stays null unless a REPLY_TYPE argument or a tab
     * selection assigns one of the two sets.
     */
    private var statusList: Array<String>? = null
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // A REPLY_TYPE argument switches the screen into a two-tab mode and hides the search bar.
        // Without it no tabs are shown and statusList stays null.
        replyType = arguments?.getString("REPLY_TYPE")

        if (ObjectUtils.isNotEmpty(replyType)) {
            rootView.findViewById<XHLTabLayout>(R.id.gov_comment_tab).apply {
                if (this != null) {
                    setTabTitleList(arrayListOf("待回复", "已回复"))
                    visibility = View.VISIBLE
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // Each tab swaps in its own status set and reloads from the first
                            // page. For example, choosing tab 1 makes getList send "7, 8", because
                            // joinToString separates items with a comma and a space.
                            when (tab.position) {
                                0 -> {
                                    statusList = arrayOf("-1", "2", "3", "4", "5", "6")
                                }
                                1 -> {
                                    statusList = arrayOf("7", "8")
                                }
                            }
                            isRefresh = true
                            getList()

                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {
                        }
                    })
                    // The status set is assigned at once so the first getList call in this method
                    // already filters by it. The matching tab is selected 100 ms later, which may
                    // fire onTabSelected and load again.
                    when (replyType) {
                        "TO_BE_REPLIED_TYPE" ->{
                            statusList = arrayOf("-1", "2", "3", "4", "5", "6")
                            postDelayed({
                                getTabAt(0)?.select()
                            }, 100)
                        }
                        "REPLY_RECEIVED" ->{
                            statusList = arrayOf("7", "8")
                            postDelayed({
                                getTabAt(1)?.select()
                            }, 100)
                        }
                    }
                }
            }
            rootView.findViewById<LinearLayout>(R.id.ll_my_governance_search_container).apply {
                if (this != null) {
                    visibility = View.GONE
                }
            }

        }
        rootView.findViewById<XHLRecycleview>(R.id.gov_my_rc).apply {
            if (this != null) {
                layoutManager = LinearLayoutManager(context)
                adapter = getMAdapter()
                getMAdapter()?.setEmptyView(com.teltavia.basecomponent.R.layout.empty_view_layout)
            }
        }
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.gov_my_refresh).apply {
            if (this != null) {
                gov_my_refresh = this
                setOnRefreshListener(this@MyGovernanceFragment)
                setOnLoadMoreListener(this@MyGovernanceFragment)
            }
        }
        rootView.findViewById<EditText>(R.id.et_my_governance_search).apply {
            if (this != null) {
                et_my_governance_search = this
                setOnEditorActionListener(this@MyGovernanceFragment)
            }
        }
        // The add button opens the publish screen in mode 1 without an entry; a RESULT_OK return
        // reloads from the first page.
        rootView.findViewById<ImageView>(R.id.politics_iv_addissue)?.setOnClickListener {
            Router.with(this@MyGovernanceFragment)
                .host("governance")
                .path("PublishGovernanceActivity")
                .putInt("TYPE", 1)
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                    override fun onSuccess(result: RouterResult, t: Intent) {
                        super.onSuccess(result, t)
                        isRefresh = true
                        getList()
                    }
                }, Activity.RESULT_OK)

        }
        // First load runs as soon as views are bound, using whatever statusList was preset above.
        getList()

    }

    /**
     * Paging cursor: the id of the last row received. A refresh sends an empty cursor in its
     * place, and load-more sends this value.
     */
    var lastId = ""
    /**
     * Chooses between replacing and appending rows in getList; each caller sets it just before
     * calling getList.
     */
    var isRefresh = true

    /**
     * Requests one page inside lifecycleScope, so the coroutine is cancelled when the fragment's
     * lifecycle ends. It sends the cursor, the current search text and the joined status filter.
     * For example, after a page whose last row has id "A9", load-more sends "A9" and appends the
     * result, while a refresh sends an empty cursor and replaces the list.
     */
    fun getList() {
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .getMyWZList(
                    if (isRefresh) "" else lastId,
                    et_my_governance_search.text.toString(),
                    statusList.orEmpty().joinToString()
                ).onSuccess {

                    // Both indicators are stopped, whichever one started the request, before the
                    // page is handled.
                    responseEnd()
                    if ((it.data?.dataList?.size ?: 0) > 0) {
                        it.data?.dataList?.forEach {
                            // Each row is tagged so the adapter renders it with the news provider
                            // whose click callback getMAdapter installs.
                            it.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MINE_NEWS
                        }
                        if (isRefresh) {
                            getMAdapter()?.setList(it.data?.dataList?.toMutableList())
                        } else {
                            it.data?.dataList?.let { data ->
                                getMAdapter()?.addData(
                                    data
                                )
                            }
                        }
                        // The cursor moves to the last row of this page; the size check above
                        // ensures the list is not empty here.
                        lastId = it.data?.dataList!!.last().id.orEmpty()
                    } else {
                        // An empty page with no cursor yet means nothing has loaded, so the list
                        // is cleared and the empty view shows. When a cursor exists, load-more
                        // keeps the current rows, and a refresh passes the returned list, if any,
                        // to setList. In both cases lastId is left as it was.
                        if (ObjectUtils.isEmpty(lastId)) {
                            getMAdapter()?.setList(null)
                        } else {
                            //如果点击加载更多无数据就视为没有了
                            if (!isRefresh) return@onSuccess
                            //走到这说明是点击刷新,成功后渲染数据
                            if (isRefresh) {
                                it.data?.dataList?.let { data ->
                                    getMAdapter()?.setList(data.toMutableList())
                                }
                            }
                        }
                    }

                }.onError {
                    // On failure only the indicators are stopped; the rows already shown stay.
                    responseEnd()
                }.onFinal()
        }
    }

    fun responseEnd() {
        // Both finish calls are made because the same getList serves refresh and load-more.
        gov_my_refresh.finishLoadMore()
        gov_my_refresh.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        getList()

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * A single dialog, created on first use and reused for every rating. Its state lives in
     * gradeNumber, numberId and the star fields, which the grade callback sets each time it opens
     * the dialog.
     */
    val builder: AlertDialog by lazy { AlertDialog.Builder(context).create() }

    private var replyType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the subscription lasts for the
        // fragment's whole life.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any posted EventBusEntity, whatever it holds, reloads the list from the first page on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(eventBusEntity: EventBusEntity) {
        isRefresh = true
        getList()
    }

    /**
     * Score chosen in the rating dialog, from 1 to 5; 0 means no star has been tapped yet.
     */
    private var gradeNumber: Int = 0

    override fun onClick(v: View) {
        super.onClick(v)
        // Tapping star n lights stars 1 through n and dims the rest, so the picture always matches
        // gradeNumber. For example, img3 shows three lit stars and sets the score to 3.
        when (v?.id) {
            R.id.img1 -> {
                gradeImg1?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg2?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg3?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg4?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg5?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeNumber = 1
            }
            R.id.img2 -> {
                gradeImg1?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg2?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg3?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg4?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg5?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeNumber = 2

            }
            R.id.img3 -> {
                gradeImg1?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg2?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg3?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg4?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeImg5?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeNumber = 3
            }
            R.id.img4 -> {
                gradeImg1?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg2?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg3?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg4?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg5?.setImageResource(R.drawable.gov_my_gov_star_normal)
                gradeNumber = 4
            }
            R.id.img5 -> {
                gradeImg1?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg2?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg3?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg4?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeImg5?.setImageResource(R.drawable.gov_my_gov_star_press)
                gradeNumber = 5
            }
            // Finish is refused with a prompt toast while no star is chosen. Otherwise the score
            // is sent and the dialog closes without waiting for the response.
            R.id.bt_finish -> {
                if (gradeNumber == 0) {
                    XHLToastUtil.toast("请点击星星，为本次问政对象服务评分", true)
                } else {
                    submitGrade()
                    builder.dismiss()
                }

            }
        }
    }

    /**
     * Id of the entry being rated, set when the dialog opens and sent by submitGrade.
     */
    private var numberId = ""
    private var gradeImg1: ImageView? = null
    private var gradeImg2: ImageView? = null
    private var gradeImg3: ImageView? = null
    private var gradeImg4: ImageView? = null
    private var gradeImg5: ImageView? = null
    private var finishGradeView: View? = null

    /**
     * Sends the score as a string together with the entry id, for example "4" for four stars. The
     * progress indicator is dismissed on success or error. Success also shows a confirmation toast
     * and reloads the list from the first page.
     */
    private fun submitGrade() {
        showProgress(getString(R.string.governance_load_notice))
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .wzGrade(gradeNumber.toString(), numberId)
                .onSuccess {
                    dismissProgress()
                    XHLToastUtil.toast("评分提交成功", true)
                    isRefresh = true
                    getList()
                }
                .onError {
                    dismissProgress()
                }
                .onFinal()
        }
    }

    /**
     * Calls wzAdd first, then opens the publish screen in mode 1. It passes the entry and the
     * returned data, serialized to JSON, under the CollectUserInfo key. Routing goes through the
     * host activity. On error nothing opens; the block passed to onFinal dismisses the progress
     * indicator. A RESULT_OK return reloads the list.
     */
    private fun wzAdd(data: WZItemEntity) {
        lifecycleScope.launch {
            showProgress(getString(R.string.governance_load_notice))
            val result = XHLNet.create(GovernanceRequest::class.java).wzAdd()
            result.onSuccess {
                context?.getImplActivity()?.let { implActivity ->
                    Router.with(implActivity)
                        .host("governance")
                        .path("PublishGovernanceActivity")
                        .putInt("TYPE", 1)
                        .putSerializable("politicsHomeVo", data)
                        .putString("PublishGovernanceActivity.CollectUserInfo", (GsonUtils.toJson(it.data)).orEmpty())
                        .requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                            override fun onSuccess(result: RouterResult, t: Intent) {
                                super.onSuccess(result, t)
                                isRefresh = true
                                getList()
                            }
                        }, Activity.RESULT_OK)
                }
            }.onError {

            }.onFinal {
                dismissProgress()
            }
        }

    }

    /**
     * Treats the unspecified, none and search actions as a search: it hides the keyboard and
     * reloads from the first page with the field's text. Returning true consumes the action; any
     * other action returns false and is left to the system.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索的时候隐藏软键盘
            KeyboardUtils.hideSoftInput(v)
            isRefresh = true
            getList()
            return true
        }
        return false
    }
}
