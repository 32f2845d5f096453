/*
 * Shows a points-mall goods list that pages through the server, using cursor values taken from the
 * last item of each page, and keeps the user's remaining-points label current. onCreate picks the
 * content layout, initView binds views and chooses the starting layout manager, and
 * requestFirstPage resets the cursor and bumps a generation counter before request loads data.
 * Each response goes into both a list adapter and a grid adapter, so switching layout only swaps
 * adapter, manager and decoration, without fetching again. Refresh and sort changes restart from
 * the first page, while load-more continues from the saved cursor.
 */
package com.teltavia.mallcomponent.ui.shop

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.IntegralIncreaseEventEntity
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.entity.component.RedeemGoodsEventEntity
import com.teltavia.basecomponent.entity.component.SignSucceedEventEntity
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.gridLayout
import com.teltavia.basecomponent.extension.linearLayout
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.config.MallConfig
import com.teltavia.mallcomponent.entity.MallShopEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallGoodsItemProvider
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 积分商城
 */
class MallShopActivity : BaseActivity() {
    /**
     * These three stay null when the inflated layout lacks the view, because they are only
     * assigned inside the ?.also blocks in initView.
     */
    private var mLayerSort: Layer? = null
    private var mIvLayout: ImageView? = null
    private var mLayerLayout: Layer? = null
    private lateinit var mXHLTopBar: XHLTopBar
    /**
     * Needs one of the two surplus ids in the inflated layout; setCurrentPoint reads it on every
     * response and every points event.
     */
    private lateinit var mTvSurplus: TextView
    private lateinit var mIvSort: ImageView
    private lateinit var mSrlRefresher: XHLSmartRefreshLayout
    /**
     * Created on the first switch to grid mode and reattached on later switches.
     */
    private var mGridLayoutManager: GridLayoutManager? = null
    /**
     * Despite its type name, this can hold a GridLayoutManager, which extends LinearLayoutManager,
     * when the screen starts in grid mode; toggleLayoutType checks for that case.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var mRvList: RecyclerView

    /**
     * Paging cursor from the last item of the previous page; all three are empty for the first
     * page.
     */
    var mLastId = ""
    var mLastSortNo = ""
    var mLastConsumePoint = ""
    /**
     * Cycles "" → "1" → "0" → "" in toggleLayoutSort.
     */
    private var mSortType = "" // 1、表示升序 ,0、表示降序不传则默认排序
    /**
     * Bumped by every requestFirstPage. A load-more started under generation 3 that returns after
     * a refresh has moved it to 4 is dropped, so it is not appended to the new list.
     */
    private var mRequestGeneration = 0
    private var mConfigCommonTypeId = ""
    /**
     * True while the list adapter and linear manager are in use; it picks the adapter first
     * attached and the branch taken in toggleLayoutType.
     */
    var mLayoutLinear = true

    lateinit var mListAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>
    lateinit var mGridAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>

    override fun eventBusRegisterAutomatically() = true

    @Subscribe
    fun onBusEventReceived(eventEntity: Any) {
        when (eventEntity) {
            is LoginEventEntity, is RedeemGoodsEventEntity, is SignSucceedEventEntity, is IntegralIncreaseEventEntity -> {
                // 积分可能变化，刷新剩余积分
                XHLUserUtil.getUserIntegralAndLevel {
                    setCurrentPoint(it.currentPoint)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either V2 flag selects the V2 layout, which decides which optional views initView finds.
        setContentView(
            if (MallConfigs.mainTypeV2 || MallConfigs.shopTypeV2) R.layout.activity_mall_shop_v2 else R.layout
                .activity_mall_shop
        )
        initView()
        requestFirstPage()
    }


    private fun initView() {
        // The id is sent as configCommonTypeId on every request, and a non-empty name replaces the
        // bar title.
        mConfigCommonTypeId = intent.string("MallShopActivity.id")
        val name = intent.string("MallShopActivity.name")
        mXHLTopBar = findViewById(R.id.tb_activity_mall_shop_top_bar)
        findViewById<TextView>(R.id.tv_layout_mall_shop_surplus_bar_surplus)?.also { mTvSurplus = it }
        // If both surplus views exist, this later binding wins.
        findViewById<TextView>(R.id.tv_layout_mall_main_surplus_bar_surplus)?.also { mTvSurplus = it }
        findViewById<ImageView>(R.id.iv_layout_mall_shop_surplus_bar_sort)?.also { mIvSort = it }
        findViewById<ImageView>(R.id.iv_layout_mall_shop_surplus_bar_layout)?.also { mIvLayout = it }
        findViewById<Layer>(R.id.layer_layout_mall_shop_surplus_bar_sort)?.also {
            mLayerSort = it
            mLayerSort?.setOnClickListener {
                toggleLayoutSort()
            }
        }
        findViewById<Layer>(R.id.layer_layout_mall_shop_surplus_bar_layout)?.also {
            mLayerLayout = it
            mLayerLayout?.setOnClickListener {
                toggleLayoutType()
            }
        }
        onClick(R.id.tv_layout_mall_main_surplus_bar_exchange_record) {
            Router.with(this).host("mall").path("ExchangeRecordActivity").forward()
        }
        mSrlRefresher = findViewById(R.id.srl_activity_mall_shop_refresher)
        mRvList = findViewById(R.id.rv_activity_mall_shop_list)
        if (name.isNotEmpty()) {
            mXHLTopBar.titleText = name
        }
        // Grid is forced here with spacing decoration, and mGridLayoutManager stays null, so the
        // first toggle to list builds a real linear manager.
        if (Configs.appId == "23" || MallConfig.isGridLayout) {
            mLinearLayoutManager = mRvList.gridLayout(2)
            mRvList.addItemDecoration(
                GridSudokuItemDecoration(
                    dimenPixel(R.dimen.mall_goods_grid_item_space),
                    dimenPixel(R.dimen.mall_goods_grid_item_space),
                    dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset),
                    dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset)
                )
            )
            mLayoutLinear = false
        } else {
            // The V2 main type also starts as a two-column grid, but no decoration is added in
            // this branch.
            mLinearLayoutManager = if (MallConfigs.mainTypeV2) {
                mRvList.gridLayout(2)
            } else {
                mRvList.linearLayout()
            }
            mLayoutLinear = !MallConfigs.mainTypeV2
        }
        mSrlRefresher.apply {
            // Pull-to-refresh restarts paging, while load-more continues from the saved cursor.
            setOnRefreshListener {
                requestFirstPage()
            }
            setOnLoadMoreListener {
                request()
            }
        }
    }

    private fun requestFirstPage() {
        mLastId = ""
        mLastSortNo = ""
        mLastConsumePoint = ""
        mRequestGeneration++
        request(true)
    }

    private fun request(firstPage: Boolean = false) {
        // Captured at launch so the response can be compared with the generation current when it
        // arrives.
        val generation = mRequestGeneration
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java)
                .getMallShopGoodsList(
                    paramMap(
                        "appId" to Configs.appId,
                        "sessionId" to XHLUserUtil.sessionId,
                        "token" to XHLUserUtil.token,
                        "lastId" to mLastId,
                        "lastSortNo" to mLastSortNo,
                        "lastConsumePoint" to mLastConsumePoint,
                        "sortType" to mSortType,
                        "configCommonTypeId" to mConfigCommonTypeId,
                        "v" to 1,
                    )
                )
                .onSuccessSimple {
                    // Only load-more responses are checked. A stale first-page response is still
                    // applied, and it replaces the list.
                    if (!firstPage && generation != mRequestGeneration) {
                        setRefresherState(firstPage)
                        return@onSuccessSimple
                    }
                    // Both adapters get every page, so the inactive one is already current when
                    // the layout is toggled.
                    if (!::mListAdapter.isInitialized) {
                        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).also { adapter ->
                            adapter.addItemProvider(MallGoodsItemProvider(MallGoodsItemProvider.LayoutType.List))
                            addTransformedData(adapter, it, firstPage)
                            mListAdapter = adapter
                        }
                    } else {
                        addTransformedData(mListAdapter, it, firstPage)
                    }
                    if (!::mGridAdapter.isInitialized) {
                        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).also { adapter ->
                            adapter.addItemProvider(MallGoodsItemProvider(MallGoodsItemProvider.LayoutType.Grid))
                            addTransformedData(adapter, it, firstPage)
                            mGridAdapter = adapter
                        }
                    } else {
                        addTransformedData(mGridAdapter, it, firstPage)
                    }
                    // Attached only once here. Toggles before the first response skip the adapter
                    // swap, and this line then attaches whichever adapter matches the current
                    // mode.
                    if (mRvList.adapter == null) {
                        mRvList.adapter = if (mLayoutLinear) mListAdapter else mGridAdapter
                    }
                    // The cursor moves only on a non-empty page; an empty page leaves it
                    // unchanged.
                    it.shopList?.also { shopList ->
                        if (shopList.isNotEmpty()) {
                            val lastGoods = shopList.last()
                            mLastId = lastGoods.goodsId.orEmpty()
                            mLastSortNo = lastGoods.sortNo.orEmpty()
                            mLastConsumePoint = lastGoods.consumePoint.orEmpty()
                        }
                    }
                    // An empty or null shopList on a load-more call takes the finishLoadMore(0,
                    // true, true) branch, which stops further load-more paging.
                    setRefresherState(firstPage, it.shopList.isNullOrEmpty())
                }.onError {
                    // The cursor is untouched on error, so the next load-more asks for the same
                    // page again.
                    setRefresherState(firstPage)
                }.onFinal()
        }
    }

    private fun setCurrentPoint(point: String?) {
        // The points string is parsed to an int and back. The V2 main type shows the bare number,
        // and other layouts insert it into an HTML string resource.
        mTvSurplus.text = if (MallConfigs.mainTypeV2) {
            point.toIntOrDefault().toString()
        } else {
            Html.fromHtml(getString(R.string.mall_surplus_bar_surplus, point.toIntOrDefault().toString()))
        }
    }

    fun addTransformedData(
        adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        data: MallShopEntity,
        firstPage: Boolean = false
    ) {
        val entitySimpleList = mutableListOf<XHLMultiRcItemEntity>()
        // Called once per adapter, so the points label is set twice for each response with the
        // same value.
        setCurrentPoint(data.currentPoint)
        data.shopList?.also { entitySimpleList.addAll(it) }
        // The first page replaces the adapter's items, and later pages are appended.
        if (firstPage) {
            adapter.setNewInstance(entitySimpleList)
        } else {
            adapter.addData(entitySimpleList)
        }
    }

    /**
     * 设置刷新状态
     */
    fun setRefresherState(firstPage: Boolean = false, emptyData: Boolean = false) {
        // A first-page call only ends the refresh animation. For load-more, emptyData decides
        // whether the no-more-data state is set.
        if (firstPage) {
            mSrlRefresher.finishRefresh()
        } else {
            if (emptyData) {
                mSrlRefresher.finishLoadMore(0, true, true)
            } else {
                mSrlRefresher.finishLoadMore()
            }
        }
    }

    private fun toggleLayoutSort() {
        // Each tap advances the cycle, swaps the icon and reloads from the first page, because the
        // cursor depends on the sort order.
        when {
            mSortType.isEmpty() -> {
                // 无值，点击后为升序
                mSortType = "1"
                mIvSort.load(R.drawable.mall_shop_sort_asc)
            }
            mSortType == "1" -> {
                // 升序，点击后为降序
                mSortType = "0"
                mIvSort.load(R.drawable.mall_shop_sort_desc)
            }
            else -> {
                // 降序，点击后无值
                mSortType = ""
                mIvSort.load(R.drawable.mall_shop_sort)
            }
        }
        requestFirstPage()
    }

    private fun toggleLayoutType() {
        if (mLayoutLinear) {
            // On the first switch the gridLayout extension supplies the manager; later switches
            // reattach the saved one.
            if (mGridLayoutManager == null) {
                mGridLayoutManager = mRvList.gridLayout(2)
            } else {
                mRvList.layoutManager = mGridLayoutManager
            }
            mIvLayout?.load(R.drawable.mall_shop_layout_grid)
            // Skipped before the first response, when request attaches the matching adapter
            // instead.
            if (::mGridAdapter.isInitialized) mRvList.adapter = mGridAdapter
            // Added on each switch to grid; the list branch removes all decorations, so they do
            // not pile up.
            mRvList.addItemDecoration(
                GridSudokuItemDecoration(
                    dimenPixel(R.dimen.mall_goods_grid_item_space),
                    dimenPixel(R.dimen.mall_goods_grid_item_space),
                    dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset),
                    dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset)
                )
            )
        } else {
            // When the screen started in grid mode, this field holds a grid manager, so a linear
            // one is built once and kept.
            if (mLinearLayoutManager is GridLayoutManager) {
                mLinearLayoutManager = mRvList.linearLayout()
            } else {
                mRvList.layoutManager = mLinearLayoutManager
            }
            mIvLayout?.load(R.drawable.mall_shop_layout_list)
            if (::mListAdapter.isInitialized) mRvList.adapter = mListAdapter
            mRvList.removeAllItemDecorations()
        }
        // Flipped last, after the branches above have read the old mode.
        mLayoutLinear = !mLayoutLinear
    }
}
