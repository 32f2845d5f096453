/*
 * Renders a topic banner list item whose data comes from a second request made by
 * NewsItemBlock2rdRequestProvider. Once the base class has the response, afterCommonRequest parses
 * the raw JSON on the main dispatcher and passes the first list's child items to the
 * XHLBannerView. The first response for a view holder builds and attaches an XHLBannerAdapter, and
 * later responses reuse that adapter and swap its data. A banner tap tries NewsJumpUtils first and
 * otherwise opens the article through the WebService.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.teltavia.newscomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsZhuanTiSpecialProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.TYPE_ZHUANTI_SPECIAL

    override var customLayoutRes: Int = R.layout.rc_item_zhuanti_special

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
    }

    /**
     * Receives the raw response body for the item at position. The base implementation runs first,
     * and the banner is then bound in a coroutine. If rcScope is null, nothing is launched and the
     * banner is left untouched.
     */
    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        rcScope?.launch(Dispatchers.Main) {
            // An anonymous TypeReference lets fastjson keep the nested generic types. A plain
            // class token would lose the NewsListEntity<NewsEntity> element type.
            val responseSuccess = JSON.parseObject(
                response,
                object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {}
            )
            // Only the first list is used. Null or empty data leaves the banner as it was.
            responseSuccess.data?.getOrNull(0)?.configToChild()
            responseSuccess.data?.getOrNull(0)?.getChildDict(rcScope!!)
            // The first list's object field is cast to the adapter's item type. If it is null, the
            // coroutine returns before it touches any view.
            val dataList =
                responseSuccess.data?.getOrNull(0)?.`object` as MutableList<XHLMultiRcItemEntity>? ?: return@launch
            var bannerAdapter: XHLBannerAdapter?
            val bannerView = helper.getViewOrNull<XHLBannerView>(R.id.xhl_banner)
            // An adapter already on the view means this holder was bound before, so the else
            // branch reuses that adapter instead of building a second one.
            if (bannerView?.adapter == null) {
                if (bannerView != null) {
                    bannerAdapter =
                        XHLBannerAdapter(
                            dataList,
                            R.layout.item_home_topic_banner_layout
                        )
                    // Maps each banner item to a title and image pair. Items that are not
                    // NewsEntity yield null.
                    bannerAdapter.onLoadData = onLoadData@{
                        val entity = it as? NewsEntity ?: return@onLoadData null
                        Pair<String, String>(
                            entity.title.orEmpty(),
                            entity.images.orEmpty()
                        )
                    }
                    bannerAdapter.setOnItemClickListener { _, _, position ->
                        val data = dataList[position]
                        if (data is NewsEntity) {
                            // A true result means NewsJumpUtils did the navigation itself. False
                            // or null falls through to the web page.
                            if (NewsJumpUtils.jumpToTargePage(data).orFalse()) {
                                return@setOnItemClickListener
                            }
                            // If the lookup returns null, the safe call below skips the launch and
                            // the tap does nothing.
                            val webService = ServiceManager.get(
                                WebService::class.java
                            )
                            val context = helper.itemView.context
                            webService?.startWebActivity(context, data as NewsEntity, data.getWebParamBySelf())
                        }
                    }
                    bannerView.adapter = bannerAdapter
                }
            } else {
                bannerAdapter = bannerView.adapter as XHLBannerAdapter
                if (dataList != null) {
                    bannerAdapter.setNewInstance(dataList)
                    // The listener is registered again because the earlier one captured the
                    // previous dataList. Without this, positions would index the old list and
                    // could open the wrong article or fall out of range.
                    bannerAdapter.setOnItemClickListener { _, _, position ->
                        val data = dataList[position]
                        if (data is NewsEntity) {
                            if (NewsJumpUtils.jumpToTargePage(data).orFalse()) {
                                return@setOnItemClickListener
                            }
                            val webService = ServiceManager.get(
                                WebService::class.java
                            )
                            val context = helper.itemView.context
                            webService?.startWebActivity(
                                context,
                                data as NewsEntity,
                                data.getWebParamBySelf()
                            )
                        }
                    }
                }
            }
        }
    }

}
