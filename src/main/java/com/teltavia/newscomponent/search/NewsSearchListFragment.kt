/*
 * Shows news search results in a RecyclerView inside a pull-to-refresh layout, fetching pages from
 * one of two services chosen by Configs.homeEntered. initView, run when the view is created,
 * builds one adapter for that flag and registers the fragment as refresh and load-more listener.
 * getSearchList is the single fetch path: it stores the query, then either replaces or appends
 * results depending on whether the lastId cursor is blank. Refresh and load-more gestures re-enter
 * getSearchList with the stored title and sortType, and responseEnd closes the dialog and both
 * gesture states after each request.
 */
package com.teltavia.newscomponent.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ListViewCodeConfigs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.CQLivingApi
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsBaseProvider
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsSearchListFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    /**
     * Nothing is fetched here; results appear only once getSearchList runs.
     */
    override fun loadData() {

    }

    /**
     * lazy keeps its first result, null included, so this must first be read after the view
     * exists, which initView ensures by checking view first.
     */
    val mainRc by lazy {
        view?.findViewById<RecyclerView>(R.id.mainRc)
    }

    val mainSwp by lazy {
        view?.findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)
    }

    /**
     * After initView only one of the two adapters is non-null, matching Configs.homeEntered at
     * that moment; calls on the other are null-safe no-ops.
     */
    private var mAdapter: AllProviderMultiRcAdapter<NewsSupportEntity>? = null

    private var mHlxAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>? = null

    private val layoutId: Int = R.layout.swp_rc_layout
    private var title: String = ""
    /**
     * Page number sent only to the homeEntered service; it starts at 1 and grows only when the
     * server reports hasNext.
     */
    private var pageRow: Int = 1
    /**
     * Defaults to "0" and is replaced by the "searchSortType" argument in onCreate and by every
     * getSearchList call, so paging reuses the last sort.
     */
    private var sortType: String = "0"
    /**
     * Paging cursor: blank means first page, which decides replace versus append, whether the
     * loading dialog shows, and whether an error empties the list.
     */
    private var lastId: String = ""

    override fun viewFitsSystemWindowAutomatically(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default argument keeps "0" when the key is absent.
            sortType = it.getString("searchSortType", sortType)
        }
    }

    fun initView() {
        if (view != null) {
            mainRc?.layoutManager = LinearLayoutManager(requireContext())
            if (Configs.homeEntered) {
                mHlxAdapter = AllProviderMultiRcAdapter(
                    false, AllProviderMultiRcAdapter.Component.DEFAULT_NEWS, null
                )
                // Title highlighting is switched on for every news provider the adapter holds for
                // the news item types.
                val list = mHlxAdapter?.getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)
                list?.forEach {
                    if (it is NewsBaseProvider) {
                        it.isTitleHighLight = true
                    }
                }
                mainRc?.adapter = mHlxAdapter
                mHlxAdapter?.setEmptyView(com.teltavia.basecomponent.R.layout.empty_view_layout)
            } else {
                mAdapter = AllProviderMultiRcAdapter(
                    false, AllProviderMultiRcAdapter.Component.DEFAULT_NEWS, null
                )
                val list = mAdapter?.getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)
                list?.forEach {
                    if (it is NewsBaseProvider) {
                        it.isTitleHighLight = true
                    }
                }
                mainRc?.adapter = mAdapter
                mAdapter?.setEmptyView(com.teltavia.basecomponent.R.layout.empty_view_layout)
            }
            // Both gestures route back into this fragment's onLoadMore and onRefresh.
            mainSwp?.setOnLoadMoreListener(this)
            mainSwp?.setOnRefreshListener(this)
        }
    }

    /**
     * Clearing title and lastId makes later refresh or load-more gestures show a prompt instead of
     * fetching; pageRow and sortType are left unchanged.
     */
    fun clearAll() {
        lastId = ""
        title = ""
        mAdapter?.setNewInstance(null)
        mHlxAdapter?.setNewInstance(null)
    }

    /**
     * A blank or null title only shows a toast and returns, leaving all state unchanged; otherwise
     * title and sortType are stored for later paging.
     */
    fun getSearchList(title: String?, sortType: String, isClear: Boolean = true) {
        if (title.isNullOrBlank()) {
            ToastUtils.showLong("请输入搜索内容")
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            this@NewsSearchListFragment.title = title
            this@NewsSearchListFragment.sortType = sortType
            if (isClear) {
                lastId = ""
                pageRow = 1
                mAdapter?.setNewData(null)
                mHlxAdapter?.setNewInstance(null)
            }
            // Only a first-page load shows the dialog; load-more relies on the refresh footer
            // instead.
            if (lastId.isBlank()) {
                topActivity().showLoadingDialog()
            }
            // This flag must match the one seen in initView, since each branch fills only its own
            // adapter.
            if (Configs.homeEntered) {
                XHLNet.create(NewsRequest::class.java)
                    .getSearchNewsListHLX(title, lastId, sortType, pageRow = pageRow.toString())
                    ?.onSuccessSimple {
                        if ((it.dataList.orEmpty().toMutableList().size) > 0) {
                            val list = it.dataList.orEmpty().toMutableList()
                            // A response ending on the current cursor repeats the last page: with
                            // lastId "42" and a list whose last id is 42, nothing is added and the
                            // cursor stays.
                            if (list.last().id.toString() == lastId) {
                                return@onSuccessSimple
                            }
                            val newList = mutableListOf<NewsListEntity<NewsEntity>>()
                            // Standard mode keeps only items allowed by filterSimpleNewsList;
                            // otherwise every item is kept and flagged.
                            if (XHLDb.setting().standardModeOn) {
                                //标准模式
                                newList.addAll(filterSimpleNewsList(list))
                            } else {
                                newList.addAll(list.onEach {
                                    it.typeFromCode = true
                                })
                            }
                            val list2 = newList as MutableList<XHLMultiRcItemEntity>
                            if (lastId.isBlank()) {
                                mHlxAdapter?.setNewInstance(list2)
                            } else {
                                mHlxAdapter?.addData(list2)
                            }
                            // Without hasNext the same pageRow is sent again on the next load,
                            // with the new lastId.
                            if (it.hasNext.orFalse()) {
                                pageRow += 1
                            }
                            // The cursor is taken from the received list, so it tracks the last
                            // item received even when the filter hides it.
                            lastId = list.lastOrNull()?.id.orEmpty()
                        }
                    }?.onErrorFull { _, _, _ ->
                    if (lastId.isBlank()) {
                        mHlxAdapter?.setNewInstance(null)
                        ToastUtils.showLong("没有相关新闻")
                    }
                }?.onFinal {
                    // Runs after success or error, so the dialog and gesture states are always
                    // closed.
                    responseEnd()
                }
            } else {
                // This service receives only title and lastId; sortType and pageRow are not sent.
                CqLivingNet.create(CQLivingApi::class.java).searchNewsList(title = title, lastId = lastId)
                    .onSuccessSimple {
                        if (it.size > 0) {
                            if (it.last().id.toString() == lastId) {
                                return@onSuccessSimple
                            }
                            if (lastId.isBlank()) {
                                mAdapter?.setNewInstance(it.toMutableList())
                            } else {
                                mAdapter?.addData(it)
                            }
                            // The cursor becomes the last received id, or "" if it is missing.
                            lastId = it.lastOrNull()?.id.orEmpty()
                        }
                    }.onErrorFull { _, _, _ ->
                        if (lastId.isBlank()) {
                            mAdapter?.setNewInstance(null)
                            ToastUtils.showLong("没有相关新闻")
                        }
                    }.onFinal {
                        responseEnd()
                    }
            }

        }
    }

    /**
     * Both finish calls are made because either gesture may have started the request; dismissing
     * also covers load-more calls that never showed a dialog.
     */
    private fun responseEnd() {
        topActivity().dismissLoadingDialog()
        mainSwp?.apply {
            finishLoadMore()
            finishRefresh()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Only when both title and cursor are blank is the load treated as having no query; the
        // prompt comes from a string resource and is skipped if empty.
        if (title.isBlank() && lastId.isBlank()) {
            context?.getString(R.string.search_notice).ifNotEmpty {
                ToastUtils.showLong(it)
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // The footer is finished only after this delay; without responseEnd it would keep
                // spinning.
                delay(1000)
                responseEnd()
            }
            return
        }
        getSearchList(title, sortType, false)
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        if (title.isBlank()) {
            ToastUtils.showLong("请输入搜索内容")
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                responseEnd()
            }
            return
        }
        // getSearchList with isClear true repeats these resets and also empties the adapters.
        lastId = ""
        pageRow = 1
        getSearchList(title, sortType, true)
    }

    /**
     * 过滤出标准模式可展示的数据
     */
    private fun filterSimpleNewsList(entities: List<NewsListEntity<NewsEntity>>): List<NewsListEntity<NewsEntity>> {
        return ArrayList<NewsListEntity<NewsEntity>>().apply {
            // Items are kept only if their listViewCode is in STANDARD_MODE_LIST and the first
            // entry of their object list does not have videoFormat "2"; the check runs through
            // catchWithDefaultValue with "" as default.
            addAll(entities.filter { ListViewCodeConfigs.STANDARD_MODE_LIST.contains(it.listViewCode) }
                .filterNot { ({ it.`object`!![0].videoFormat }).catchWithDefaultValue("") == "2" })
            this.forEach {
                // The non-standard path also sets this flag, so every item passed to mHlxAdapter has
                // it set.
                it.typeFromCode = true
            }
        }
    }

}
