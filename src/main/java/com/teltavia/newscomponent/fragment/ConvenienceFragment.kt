/*
 * Shows a list of convenience packs, optionally below mall header rows. Setup reads the root
 * view's tag into showHeader, wires the mall entry and the list, then calls loadDataList.
 * loadDataList builds one shared adapter, may first ask MallService to load header rows into it,
 * and then fetches the conveniences. processPackData groups the fetched items by type name into
 * sorted packs and hands them to that same adapter.
 */
package com.teltavia.newscomponent.fragment

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.ConveniencePackEntity
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.mall.MallService
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.rc.provider.ConveniencePackItemProvider
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

class ConvenienceFragment : BaseFragment() {

    /**
     * Stays false unless the root view's tag turns it on. It only matters when the mall is hidden,
     * where it adds a banner-only header.
     */
    private var showHeader: Boolean = false

    private lateinit var mRvList: RecyclerView
    /**
     * Shared by the mall service, which loads header rows into it, and by processPackData, which
     * adds the packs.
     */
    private lateinit var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>

    override fun getLayoutId(): Int {
        return R.layout.fragment_convenience
    }

    override fun initViewInOnCreateView(rootView: View) {
        // Read ahead of loadDataList below, whose choice of branch depends on showHeader.
        rootView.stringTag(R.id.showConvenienceFragmentHeader) {
            showHeader = toBoolean()
        }

        //入口点击
        rootView.onClick(R.id.tv_layout_convenience_header_enter_mall) {
            Router.with(this)
                .host("mall")
                .path("MallMainActivity")
                .forward()
        }

        mRvList = rootView.findViewById(R.id.rv_fragment_convenience_list)
        // A 6dp spacing decoration is added between rows only when the component config asks for
        // dividers.
        if (NewsComponentConfigs.listIsNeedDivider) {
            mRvList.addItemDecoration(
                SpacesItemDecoration(requireContext()).apply {
                    setParam(
                        Color.parseColor(
                            "#f5f5f5"
                        ), 6.dp(), false
                    )
                }
            )
        }
        loadDataList()
    }


    /**
     * 加载数据列表
     */
    private fun loadDataList() {
        // The adapter is created and attached once per view, so a repeated call on the same view
        // keeps the rows already loaded.
        if (!::mAdapter.isInitialized || mRvList.adapter == null) {
            mAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
                addItemProvider(ConveniencePackItemProvider())
            }
            mRvList.adapter = mAdapter
        }
        if (NewsComponentConfigs.isShowMall) {
            // With the mall shown, banner and category rows are requested first, and the
            // conveniences request starts from the callback. If no MallService is registered,
            // neither is loaded.
            val mallService: MallService? = ServiceManager.get(MallService::class.java)
            mallService?.requestAndLoadMain(
                mAdapter,
                intArrayOf(ProviderItemTypeConfigs.MallComponent.MAIN_BANNER, ProviderItemTypeConfigs.MallComponent.MAIN_CATEGORY)
            ) {
                lifecycleScope.launch {
                    XHLNet.create(BaseRequest::class.java)
                        .getConveniences()
                        .onSuccessSimple {
                            processPackData(it!!)
                        }
                        .onError()
                        .onFinal()
                }
            }
        } else if (showHeader) {
            // Same flow with the banner only. A missing MallService here also skips the
            // conveniences.
            val mallService: MallService? = ServiceManager.get(MallService::class.java)
            mallService?.requestAndLoadMain(
                mAdapter,
                intArrayOf(ProviderItemTypeConfigs.MallComponent.MAIN_BANNER)
            ) {
                lifecycleScope.launch {
                    XHLNet.create(BaseRequest::class.java)
                        .getConveniences()
                        .onSuccessSimple {
                            processPackData(it!!)
                        }
                        .onError()
                        .onFinal()
                }
            }
        } else {
            // Without mall rows, the conveniences are fetched straight away.
            lifecycleScope.launch {
                XHLNet.create(BaseRequest::class.java)
                    .getConveniences()
                    .onSuccessSimple {
                        processPackData(it!!)
                    }
                    .onError()
                    .onFinal()
            }
        }
    }

    /**
     * 处理获取到的数据列表
     */
    private fun processPackData(data: ConveniencePackEntity) {
        // Keyed by type name, so items of one type end up in one pack. HashMap iteration order is
        // arbitrary, hence the sort below.
        val packMap = HashMap<String, ConveniencePackEntity>()
        // For example, items (x, sortNo 2), (y, 1), (x, 3) become pack x with two items and key
        // "2", and pack y with key "1". The sort then puts y before x.
        data.dataList?.forEach {
            it.rcItemType = ProviderItemTypeConfigs.Other.CONVENIENCE
            val typeName = it.typeName ?: ""
            // Items whose type name is null or empty join no pack and are dropped.
            if (typeName.isNotEmpty()) {
                packMap[typeName]?.also { temp ->
                    if (temp.dataList == null) {
                        temp.dataList = mutableListOf(it)
                    } else {
                        (temp.dataList as MutableList).add(it)
                    }
                    // Skips creating a new pack once the item has joined the existing one.
                    return@forEach
                }
                packMap[typeName] = ConveniencePackEntity().apply {
                    this.typeName = typeName
                    // A pack's order key comes from the first item of its type. The typeSortNo of
                    // later items of that type is ignored.
                    this.sortOrder = it.typeSortNo ?: ""
                    this.dataList = mutableListOf(it)
                }
            }
        }
        val mergedList = mutableListOf<ConveniencePackEntity>()
        packMap.forEach { (_, u) ->
            mergedList.add(u)
        }
        // Nulls compare lowest, so non-numeric keys come before numeric ones. For example, keys
        // "10", "9", "a" end up as "a", "9", "10".
        if (mergedList.size > 1) {
            // sortOrder is a String, so numeric keys compare by value first, then as text.
            // Equal keys keep their HashMap order.
            mergedList.sortWith(compareBy<ConveniencePackEntity>({ t ->
                t.sortOrder?.toLongOrNull()
            }, { t -> t.sortOrder }))
        }
        // The packs go to the same adapter that may already hold the mall header rows.
        mAdapter.addData(mergedList)
    }


    override fun themeConfigEnabled() = true

}
