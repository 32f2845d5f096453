/*
 * Adds a collapsible banner header, filled from the network, to the child-level fragment. After
 * the parent's loadData runs, a coroutine on the fragment's lifecycle scope asks for a mixed news
 * list for the column's related id and prepares every returned entity. Only the first entry's
 * items feed the banner. The header is hidden when that list is empty or the request fails, and
 * shown otherwise. Tapping a news item tries the jump utility first and opens a web page if that
 * fails.
 */
package com.teltavia.basecomponent.fragmentgenerator

import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

open class ChildLevelBannerFragment : ChildLevelFragment() {


    /**
     * Resolved from the fragment's view on first access; if read before the view exists, the lazy
     * stores null and keeps returning it.
     */
    protected val xCollapsingToolbarLayout by lazy<CollapsingToolbarLayout?> { view?.findViewById(R.id.xCollapsingToolbarLayout) }
    protected val childBannerView by lazy<XHLBannerView?> { view?.findViewById(R.id.childBannerView) }

    // The layout is fixed for this fragment; assigned values are ignored.
    override var mCustomLayoutRes: Int
        get() = R.layout.fragment_child_level_banner_layout
        set(value) {}

    override fun loadData() {
        super.loadData()

        getBannerData()
    }

    private fun getBannerData() {
        lifecycleScope.launch {
            // Requires mColumnsInfo to be set, since the !! throws if it is null.
            XHLNet.create(BaseRequest::class.java)
                .getMixNewsList(mColumnsInfo!!.relateColumnId.orEmpty())
                .onSuccessSimple {
                    // Runs on every returned entity, not only the first one that feeds the banner.
                    it?.dataList?.forEach { entity ->
                        entity.configToChild()
                        entity.getChildDict(lifecycleScope)
                    }

                    // The cast is unchecked, and a missing first entry or object gives null. For
                    // example, an empty dataList leads to the header being hidden.
                    val data = it?.dataList?.getOrNull(0)?.`object` as MutableList<XHLMultiRcItemEntity>?
                    if (data.isNullOrEmpty()) {
                        xCollapsingToolbarLayout?.disappear()
                    } else {
                        xCollapsingToolbarLayout?.show()
                        childBannerView?.apply {
                            val adapter = XHLBannerAdapter(data, R.layout.xhl_banner_style2_item_layout)
                            // Gives the banner a title and image pair for each item; any item that
                            // is not a NewsEntity gives null.
                            adapter.onLoadData = { entity ->
                                when (entity) {
                                    is NewsEntity -> {
                                        entity.title.orEmpty() to entity.images.orEmpty()
                                    }

                                    else -> null
                                }
                            }
                            // The position indexes the same list that was handed to the adapter.
                            adapter.setOnItemClickListener { _, _, position ->
                                val item = data[position]
                                if (item is NewsEntity) {
                                    // A null result from the jump counts as failure through
                                    // orFalse, so the web page opens.
                                    if (NewsJumpUtils.jumpToTargePage(item).orFalse().not()) {
                                        // If no WebService is registered, the safe call makes the
                                        // tap do nothing.
                                        ServiceManager.get<WebService>(WebService::class.java)
                                            ?.startWebActivity(adapter.context, item, item.getWebParamBySelf())
                                    }
                                }
                            }
                            this.adapter = adapter
                        }
                    }
                }
                .onError(false) {
                    // A failed request hides the header, the same as an empty result.
                    xCollapsingToolbarLayout?.disappear()
                }
                .onFinal()
        }
    }
}
