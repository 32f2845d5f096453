/*
 * Shows mall goods in a two-column grid and loads them page by page using a cursor. refreshPage
 * and loadPage both lead to requestPage, which sends the cursor fields and the category id taken
 * from the arguments. On success it fills the adapter and reports back to the caller. The last
 * item of each page becomes the next cursor, and requestFirstPage clears that cursor before
 * loading. The adapter is created on the first successful response.
 */
package com.teltavia.mallcomponent.ui.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.fixedGridLayout
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallShopEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallGoodsItemProvider
import kotlinx.coroutines.launch

/**
 * 商城首页
 * 商品列表
 */
class MallMainGoodsListFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)

        // Read once when the view is created; every request sends this value as
        // configCommonTypeId.
        mConfigCommonTypeId = arguments.string("MallShopActivity.id")
        rootView.findViewById<RecyclerView>(R.id.rv_fragment_mall_main_goods_list)?.apply {
            mRvList = this
            fixedGridLayout(2)
            context.apply {
                val goodsSpaceH = dimenPixel(R.dimen.mall_goods_grid_item_space)
                val goodsSpaceV = dimenPixel(R.dimen.mall_goods_grid_item_space)
                val goodsOffsetH = dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset)
                val goodsOffsetV = dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset)

                addItemDecoration(
                    GridSudokuItemDecoration(
                        goodsSpaceH,
                        goodsSpaceV,
                        goodsOffsetH,
                        goodsOffsetV
                    )
                )
            }
        }
        // Loads the first page at view creation with a no-op callback.
        requestFirstPage()
    }

    /**
     * Reloads from the first page; the callback gets firstPage true and whether the response had
     * no items.
     */
    fun refreshPage(
        finishRefreshCallback: (firstPage: Boolean, noMore: Boolean) -> Unit
    ) {
        requestFirstPage(finishRefreshCallback)
    }

    fun loadPage(finishRefreshCallback: (firstPage: Boolean, noMore: Boolean) -> Unit) {
        requestPage(firstPage = false, finishRefreshCallback = finishRefreshCallback)
    }

    private fun requestFirstPage(
        finishRefreshCallback: (firstPage: Boolean, noMore: Boolean) -> Unit = { _, _ -> }
    ) {
        // With the cursor cleared, the request no longer carries the last loaded item's id, sort
        // number or points.
        mLastId = ""
        mLastSortNo = ""
        mLastConsumePoint = ""
        requestPage(firstPage = true, finishRefreshCallback = finishRefreshCallback)
    }

    private fun requestPage(
        firstPage: Boolean,
        finishRefreshCallback: (firstPage: Boolean, noMore: Boolean) -> Unit
    ) {

        // Runs in the fragment's lifecycle scope, so the request is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java)
                .getMallShopGoodsList(
                    paramMap(
                        "appId" to Configs.appId,
                        "sessionId" to XHLUserUtil.getSessionId(),
                        "token" to XHLUserUtil.getToken(),
                        "lastId" to mLastId,
                        "lastSortNo" to mLastSortNo,
                        "lastConsumePoint" to mLastConsumePoint,
                        "sortType" to "",
                        "configCommonTypeId" to mConfigCommonTypeId,
                        "v" to 1
                    )
                )
                .onSuccessSimple {
                    // The first success builds the adapter with the grid goods provider. Later
                    // responses reuse it, replacing the data on a first page and appending
                    // otherwise.
                    if (::mAdapter.isInitialized) {
                        addTransformedData(mAdapter, it, firstPage)
                    } else {
                        mAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
                            addItemProvider(MallGoodsItemProvider(MallGoodsItemProvider.LayoutType.Grid))
                            addTransformedData(this, it, firstPage)
                        }
                    }

                    // Attached only once; later responses change only the adapter's data.
                    if(mRvList.adapter == null){
                        mRvList.adapter = mAdapter
                    }

                    // Advances the cursor to this page's last item. For example, a page ending
                    // with goodsId 88 sends lastId 88 next time. A null or empty list leaves the
                    // cursor unchanged.
                    it.shopList?.takeIf {
                        it.isNotEmpty()
                    }?.last()?.apply {
                        mLastId = goodsId.orEmpty()
                        mLastSortNo = sortNo.orEmpty()
                        mLastConsumePoint = consumePoint.orEmpty()
                    }
                    // noMore is true exactly when this page has no items.
                    finishRefreshCallback(firstPage, it.shopList.isNullOrEmpty())
                }
                .onError {
                    // On failure noMore is false and the cursor is unchanged, so a retry asks for
                    // the same page.
                    finishRefreshCallback(firstPage, false)
                }
                .onFinal()
        }
    }

    lateinit var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>
    lateinit var mRvList: RecyclerView

    /**
     * Copies the page's items into a new list, which is empty if shopList is null. A first page
     * replaces the adapter's contents, and any other page is appended.
     */
    fun addTransformedData(
        rcAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        data: MallShopEntity,
        firstPage: Boolean = false
    ) {
        val transformedData = mutableListOf<XHLMultiRcItemEntity>()

        data.shopList?.apply {
            transformedData.addAll(this)
        }

        if (firstPage) {
            rcAdapter.setNewInstance(transformedData)
        } else {
            rcAdapter.addData(transformedData)
        }
    }

    private val layoutId = R.layout.fragment_mall_main_goods_list
    /**
     * Cursor from the last item of the most recent non-empty page, sent back as lastId, lastSortNo
     * and lastConsumePoint.
     */
    var mLastId: String = ""
    var mLastSortNo = ""
    var mLastConsumePoint = ""
    private var mConfigCommonTypeId = ""

}
