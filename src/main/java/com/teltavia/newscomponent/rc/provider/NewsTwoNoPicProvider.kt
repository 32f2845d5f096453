/*
 * Shows a block of no-image news rows inside a nested XHLRecycleview. convert creates the nested
 * AllProviderMultiRcAdapter and fills it from the item's own object list unless the item is marked
 * second. afterCommonRequest then replaces the rows with the children of the second request's
 * first result, each converted into the no-image style. afterCommonRequest relies on convert
 * having already created that adapter for the view. Whether an empty result hides the item is left
 * to isGoneItemProvider.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R

open class NewsTwoNoPicProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.LIST_RIGHT_1
    override var customLayoutRes: Int = R.layout.provider_news_two_no_pic

    private val baseProvider by lazy { NewsNoPicProvider<T>() }

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            // An empty or non-list object binds nothing, so this call creates no nested adapter.
            if ((data.`object` as? List<*>)?.isNotEmpty() == true) {
                helper.getViewOrNull<XHLRecycleview>(R.id.recyclerView)?.let { rc ->

                    (data.`object` as? List<*>)?.map { o ->
                        if (o is XHLMultiRcItemEntity) {
                            // Flags each XHLMultiRcItemEntity row with typeFromCode. The mapped
                            // result is discarded, because map runs here only for this side
                            // effect.
                            o.typeFromCode = true
                        }
                    }

                    // The adapter and its initial list are set on the first bind of this view;
                    // a later bind to an item without second replaces the list.
                    if (rc.adapter == null) {
                        rc.adapter = AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>().also { newsAdapter ->
                            newsAdapter.setNewInstance(
                                if (data.second) {
                                    // A second item starts with no rows until afterCommonRequest
                                    // supplies them.
                                    null
                                } else {
                                    data.`object` as? MutableList<NewsListEntity<NewsEntity>>
                                }
                            )
                        }
                    } else if (!data.second) {
                        (rc.adapter as AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>).setNewInstance(
                            data.`object` as? MutableList<NewsListEntity<NewsEntity>>
                        )
                    }
                    rc.setFocusableInTouchMode(false)
                }
            }

        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        val response = JSON.parseObject(
            response,
            object : TypeReference<CustomResponse<List<NewsListEntity<NewsListEntity<NewsEntity>>>>>() {}
        )
        helper.getViewOrNull<XHLRecycleview>(R.id.recyclerView)?.let { rc ->
            val childDatas = response.data?.getOrNull(0)?.`object`.orEmpty()
            // isGoneItemProvider receives whether the first result has no children. The rows are
            // replaced only when it returns false; otherwise the current rows stay.
            if (!isGoneItemProvider(helper, childDatas.isEmpty())) {
                // 经 JSON 转换为 NewsListEntity<NewsEntity>，并指定为无图样式
                val baseEntity = childDatas.mapTo(ArrayList<NewsListEntity<NewsEntity>>()) {
                    // Each row is round-tripped through JSON into new objects typed with
                    // NewsEntity children. Setting listViewCode and typeFromCode therefore leaves
                    // childDatas untouched.
                    val typeToken = object : TypeToken<NewsListEntity<NewsEntity>>() {}.type
                    val gsonV = GsonUtils.fromJson<NewsListEntity<NewsEntity>>(
                        it.toJson(), typeToken
                    )
                    gsonV.listViewCode = "NO_IMG_QJ"
                    gsonV.typeFromCode = true
                    gsonV
                }
                (rc.adapter as AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>).setNewInstance(baseEntity)
            }
        }
    }


}
