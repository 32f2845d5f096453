/*
 * Shows a column page that pairs a short list of mixed news items with an embedded TV fragment,
 * which is attached as the news adapter's footer. loadData starts an automatic pull-to-refresh,
 * and its listener requests the news for the column. On success each item is prepared and at most
 * listZise items are shown, while the onFinal handler ends the refresh. View setup and requests
 * all need mColumnsInfo.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.extension.getRouterFragmentNotNull
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvWithNewsFragment : BaseGenerateFragment() {

    override var mCustomLayoutRes: Int = R.layout.fragment_tv_with_news
    var mNewsAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>()
    private val request by lazy { XHLNet.create(BaseRequest::class.java) }

    /**
     * Upper bound on how many news items requestNews puts into the adapter.
     */
    var listZise = 5

    override fun initViewInOnCreateView(rootView: View) {
        initView()
    }

    private fun initView() {
        // Without column info, no adapter, footer or refresh listener is set, so a later auto
        // refresh never reaches onRefresh.
        if (mColumnsInfo == null) {
            return
        }

        mainRc?.apply {
            //添加adapter
            mNewsAdapter.apply {
                this.footerWithEmptyEnable = NewsComponentConfigs.TV_WITH_NEWS_FRAGMENT_FOOTER_ENABLE
                this.mEmptyLayout = R.layout.layout_empty_tv_with_news_fragment
            }
            adapter = mNewsAdapter
        }
        addtFooter()
        mainSwp?.setOnRefreshListener(this)
    }

    override fun loadData() {
        // Starts the refresh after a 200 ms delay; the listener set in initView then calls
        // onRefresh.
        mainSwp?.autoRefresh(200)
    }


    private fun addtFooter() {
        // commit() only schedules the transaction, so the callback assigned next is in place
        // before the TV fragment's view exists; that view becomes the adapter footer.
        childFragmentManager.beginTransaction().add(tvFragment!!, "").commit()
        (tvFragment as BaseFragment).afterViewCreate = {
            tvFragment?.view?.let { mNewsAdapter.addFooterView(it) }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mColumnsInfo != null) {
            requestNews()
        }
    }

    internal fun responseEnd() {
        mainSwp?.finishRefresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun fragmentHidden() {
        // Marks the embedded TV fragment as not visible before the parent handles hiding.
        tvFragment?.setUserVisibleHint(false)
        super.fragmentHidden()
    }

    private fun requestNews() {
        lifecycleScope.launch {
            request.getMixNewsList(
                mColumnsInfo!!.relateColumnId.orEmpty(), parentId = mColumnsInfo!!.parentId
            )
                .onSuccessSimple {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Items missing columnId or columnName take the column's relateColumnId
                        // and name, then configToChild and getChildDict run on each.
                        val list = (it?.dataList)?.apply {
                            forEach {
                                it.typeFromCode = true
                                it.columnId = it.columnId ?: mColumnsInfo?.relateColumnId
                                it.columnName = it.columnName ?: mColumnsInfo?.name
                                it.configToChild()
                                it.getChildDict(lifecycleScope)
                            }
                        }?.toMutableList()

                        list?.apply {
                            // Keeps only the first listZise items: 8 items with listZise 5 give
                            // subList(0, 5), and 3 items are all kept. A null dataList leaves the
                            // adapter unchanged.
                            mNewsAdapter.setNewInstance(
                                list.subList(
                                    0,
                                    list.size.coerceAtMost(listZise)
                                ).toMutableList()
                            )
                        }
                    }
                }
                .onError(false)
                .onFinal {
                    // Stops the refresh animation started by loadData or a user pull.
                    responseEnd()
                }
        }
    }

    /**
     * Built on first use, so parentId is read then; a missing parentId is sent as an empty column
     * code.
     */
    private val tvFragment by lazy {
        "radiotv.tvfragmentwithcolumn".getRouterFragmentNotNull {
            putString("radiotv.tvfragment.columncode", mColumnsInfo?.parentId ?: "")
            putBoolean("radiotv.radiofragment.adddiver", false)
            putBoolean("radiotv.tvfragment.autoplay", NewsComponentConfigs.autoPlayTvWithNewsFragment)
            putInt("radiotv.tvfragment.direction", 2)
        }
    }

    var lastId: String = ""
}
