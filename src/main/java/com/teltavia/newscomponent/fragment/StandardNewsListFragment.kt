/*
 * Shows a paged news list inside a pull-to-refresh layout. Setup reads the column id from the
 * arguments, connects pull-to-refresh to requestFirstPage and load-more to requestPage, then loads
 * the first page. requestPage calls getStandardNewsList on the lifecycle scope, and processData
 * updates the refresher, stores the last block's id and column id as the cursor for the next page,
 * filters the blocks and hands them to the adapter. The mRequestingOn flag drops any request
 * started while another is running, and the adapter is built only when the first non-empty page
 * arrives.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ListViewCodeConfigs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class StandardNewsListFragment : BaseFragment() {

    // 加载更多的时候需要 上次数据的id
    private var mLastId: String = ""

    // 专题ID
    //第一页时，由activity传递进来，第二页时，由后台返回
    private var mColumnId = ""
    /**
     * Column id sent on every request after the first page. It is taken from the last block of the
     * latest response and stays empty until a response carries data.
     */
    private var mSecondPageColumnId = ""
    private var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>? = null
    private lateinit var mRefresher: XHLSmartRefreshLayout
    /**
     * Set before the coroutine starts and cleared in onFinal. A refresh or load-more triggered
     * while a request is in flight is ignored, not queued.
     */
    private var mRequestingOn: Boolean = false
    private lateinit var mRvList: RecyclerView

    override fun initViewInOnCreateView(rootView: View) {

        mColumnId = arguments.string("StandardNewsListFragment.columnId")
        mRvList = rootView.findViewById(R.id.rv_fragment_standard_news_list)

        //上拉加载和下拉刷新的主体
        rootView.findViewById<XHLSmartRefreshLayout?>(R.id.srl_fragment_standard_news_list_refresher)?.let {
            mRefresher = it
            it.setOnRefreshListener {
                requestFirstPage()
            }
            it.setOnLoadMoreListener {
                requestPage()
            }
        }

        //请求第一页
        requestFirstPage()
    }

    private fun requestFirstPage() {
        // Clearing the cursor makes the request start from the top. Without it, a refresh would
        // continue after the last loaded item.
        mLastId = ""
        requestPage(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_standard_news_list
    }

    private fun requestPage(isFirstPage: Boolean = false) {
        //请求中...
        if (mRequestingOn) return
        mRequestingOn = true

        lifecycleScope.launch {
            // The first page sends the argument column id with an empty lastId. Later pages send
            // the column id and last id taken from the previous response.
            XHLNet.create(NewsRequest::class.java).getStandardNewsList(
                paramMap(
                    "columnsId" to if (isFirstPage) mColumnId else mSecondPageColumnId,
                    "appId" to Configs.appId,
                    "sessionId" to XHLUserUtil.getSessionId(),
                    "token" to XHLUserUtil.getToken(),
                    "lastId" to mLastId,
                )
            ).onSuccessSimple {
                processData(it, isFirstPage)
            }.onError(false) {
                // On failure only the refresher is finished. The cursor and the list stay as they
                // were, so the next load-more sends the same lastId again.
                mRefresher.finishLoadState(isFirstPage)
            }.onFinal {
                mRequestingOn = false
            }
        }
    }

    private fun processData(
        it: HLCoreResponseEntity<NewsListEntity<NewsEntity>>,
        isFirstPage: Boolean = false
    ) {
        //完成刷新或加载更多操作
        //如果有下一页,则说明取到数据了,结束刷新或加载
        if (it.hasNext) {
            mRefresher.finishLoadState(isFirstPage)
        } else {  //没有下一页,说明已经取数据成功了,不过数据已经到底了,这时需要将MoreLoad按钮禁用
            // With no next page, a first-page load must also finish its refresh before load-more
            // is disabled. For later pages only the no-more-data call is made.
            if (isFirstPage) mRefresher.finishLoadState(true)
            mRefresher.finishLoadMoreWithNoMoreData()
        }

        // 第二页专题ID为第一页返回数据中最后一条数据的专题ID
        it.dataList?.lastOrNull()?.let { lastBlockEntity ->
            mSecondPageColumnId = lastBlockEntity.columnId ?: ""
            // The cursor comes from the last raw block, before filtering, so blocks that
            // filterSimpleNewsList drops still move paging forward.
            mLastId = lastBlockEntity.id ?: ""
        }

        val customData: MutableList<XHLMultiRcItemEntity> = mutableListOf()
        it.dataList?.let { blockList ->
            customData.addAll(filterSimpleNewsList(blockList.toMutableList()))
        }

        // An empty filtered page leaves the adapter untouched, even on refresh, so the old items
        // stay on screen.
        if (customData.isNotEmpty()) {

            mAdapter.let { adapter ->
                if (adapter == null) {
                    // On the first non-empty page the adapter is created with its data. After
                    // that, refreshes replace the items through setNewInstance and later pages
                    // append to them.
                    mAdapter = setupCustomLayout(AllProviderMultiRcAdapter(), customData)
                    mRvList.adapter = mAdapter
                } else {
                    if (isFirstPage) {
                        adapter.setNewInstance(customData)
                    } else {
                        adapter.addData(customData)
                    }
                }
            }
        }
    }

    private fun setupCustomLayout(
        itemAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        customData: MutableList<XHLMultiRcItemEntity>
    ): AllProviderMultiRcAdapter<XHLMultiRcItemEntity> {

        // Item type constants are mapped to row layouts, and this mapping is assigned before the
        // data is handed over.
        itemAdapter.customLayoutResList = (
            mutableListOf(
                ProviderItemTypeConfigs.NewsComponent.NO_IMG to R.layout.news_privacy_rc_item_no_pic,
                ProviderItemTypeConfigs.NewsComponent.ONE_IMG to R.layout.news_privacy_rc_item_one_pic,
                ProviderItemTypeConfigs.NewsComponent.MULTI_IMG to R.layout.news_privacy_rc_item_three_pic,
                ProviderItemTypeConfigs.NewsComponent.BIG_IMG to R.layout.news_privacy_rc_item_big_pic,
                ProviderItemTypeConfigs.NewsComponent.NARROW_IMG to R.layout.news_privacy_rc_item_narrow_pic_no_title_layout,
                ProviderItemTypeConfigs.NewsComponent.NARROW_IMG1 to R.layout.news_rc_item_special_topic_pic_layout,
                ProviderItemTypeConfigs.NewsComponent.NARROW_IMG_TITLE to R.layout.news_privacy_rc_item_narrow_pic_layout
            )
        )
        itemAdapter.setNewInstance(customData)
        return itemAdapter
    }

    private fun resetDataType(originEntity: NewsListEntity<NewsEntity>) {
        // Only CAROUSEL_2 is renamed, and every other code is left as it is.
        if (originEntity.listViewCode == "CAROUSEL_2") {
            originEntity.listViewCode = "BANNER_STANDARD_MODE"
        }
    }

    /**
     * 过滤 简易专题列表 类型的数据
     * 1.过滤类型
     * 2.过滤视频类型
     */
    private fun filterSimpleNewsList(list: MutableList<NewsListEntity<NewsEntity>>): MutableList<NewsListEntity<NewsEntity>> {
        val resultList = mutableListOf<NewsListEntity<NewsEntity>>()
        list.forEach {
            // Only blocks whose listViewCode is in STANDARD_MODE_LIST can reach the result. Blocks
            // with other codes are dropped but are still renamed and flagged below.
            if (ListViewCodeConfigs.STANDARD_MODE_LIST.contains(it.listViewCode)) {
                // 重置要展示的数据
                it.`object`?.let { newsList ->
                    val goodNewsList = newsList.filter { news -> news.videoFormat != "2" }
                    (newsList as MutableList<NewsEntity>).clear()
                    // The block's own list is refilled in place, minus the items whose videoFormat
                    // is "2". For example, 3 items with one video leave 2, and if all 3 are videos
                    // the block is dropped.
                    newsList.addAll(goodNewsList)
                    // A block whose object is null never enters this branch, so it is dropped too.
                    if (goodNewsList.isNotEmpty()) {
                        resultList.add(it)
                    }
                }
            }
            // This runs for every input block, kept or dropped.
            resetDataType(it)
            it.typeFromCode = true
        }
        return resultList
    }
}
