/*
 * Renders a shelf-style horizontal row whose items are scaled by a transform listener as they
 * scroll. convert installs the shelf layout manager on every bind and creates a ZhuanTiItemAdapter
 * once, choosing the item layout from the list's listViewCode. afterCommonRequest parses the
 * block's JSON response on the calling thread and replaces the adapter's data with the first
 * list's entries. If the response has no lists, or the view has no ZhuanTiItemAdapter, the row
 * keeps its current items.
 */
package com.teltavia.newscomponent.rc.provider

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.HLWSShelfLayoutManager
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.HLWSSimpleViewTransformListener
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ZhuanTiItemAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs

/**
 * 书架式横向列表条目处理
 */
class NewsHLWSProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.MULTI_VERTICAL_VIDEO
    override var customLayoutRes: Int = R.layout.rc_item_hlws_layout


    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            // Item and side spacing are both 30, and the transform is anchored at position 1.
            val layoutManager = HLWSShelfLayoutManager.Builder()
                .setItemSpace(30)
                .setSideSpace(30)
                .setViewTransformListener(HLWSSimpleViewTransformListener(1.1f, 1.2f, 1.0f, 1.0f))
                .setTransformAnchor(1)
                .build()
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            if (helper.getView<RecyclerView>(R.id.recyclerView).adapter == null) {
                // A null listViewCode is looked up as an empty string.
                val item2RvItem = NewsComponentConfigs.getLayoutResItemByLV((data as NewsListEntity<*>).listViewCode ?: "")
                helper.getView<RecyclerView>(R.id.recyclerView).adapter = ZhuanTiItemAdapter(item2RvItem, null, null)
            }

        }
    }

    /**
     * Unlike the coroutine-based providers, parsing and the adapter update happen directly in this
     * call.
     */
    override fun afterCommonRequest(helper: BaseViewHolder, it: String, position: Int) {
        super.afterCommonRequest(helper, it, position)
        val fromJson = JSON.parseObject<CustomResponse<List<NewsListEntity<NewsEntity>>>>(it, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        fromJson?.data?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            list[0].configToChild()
            rcScope?.let { scope ->
                list[0]?.getChildDict(scope)
            }
            // The safe cast makes the update a no-op when convert has not installed a
            // ZhuanTiItemAdapter.
            val adapter = helper.getViewOrNull<RecyclerView>(R.id.recyclerView)?.adapter as? ZhuanTiItemAdapter
            // If object is not a MutableList, the cast gives null, and setNewInstance receives
            // null.
            adapter?.setNewInstance(list[0].`object` as? MutableList<NewsEntity>?)
        }
    }


}
