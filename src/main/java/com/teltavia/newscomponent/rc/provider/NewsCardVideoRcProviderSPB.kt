/*
 * Binds a news card whose entries appear in a two-column video grid, with the first entry taking
 * the full width. convert sets up the inner list's layout manager and adapter once per view, and
 * refreshes the rows directly for items whose second flag is false. For items with second set,
 * afterCommonRequest supplies the rows instead: it parses the response and gives the first list's
 * entries to that same adapter. An empty first list collapses the card's parent layout to zero
 * height, and a non-empty one restores wrap content. A tap on a row is handed to a lazily created
 * NewsNoPicProvider's jumpEvent.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.videocomponent.adapter.CardVideoRcAdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsCardVideoRcProviderSPB<T>(
    var xhlMultiRcItemEntity: XHLMultiRcItemEntity? = null
) : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.VIDEO_NEWS_SPB

    override var customLayoutRes: Int = R.layout.provider_card_video_layout_spb


    /**
     * Created on first access, and used here only for jumpEvent, which handles the tapped entry.
     */
    val baseProvider: NewsNoPicProvider<T> by lazy {
        NewsNoPicProvider<T>()
    }

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)?.apply {
                // A recycled view keeps its grid and span lookup, so no new manager is made on
                // every bind.
                if (layoutManager == null) {
                    layoutManager = GridLayoutManager(helper.itemView.context, 2).apply {
                        // the first item spans both columns
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (position == 0) {
                                    2
                                } else {
                                    1
                                }
                            }
                        }
                    }
                }
                // The adapter is created only on the first bind. A later bind to an item without
                // second replaces its rows; with second, data reaches it through setNewInstance in
                // afterCommonRequest.
                if (this.adapter == null) {
                    // The cast gives access to the typed fields, and the entries are treated as
                    // NewsEntity, as the click handler's cast also expects.
                    val data1 = data as NewsListEntity<NewsEntity>
                    NewsComponentConfigs.getLayoutResItemByLV(data1.listViewCode)
                    // allData and the starting rows are passed together. When second is set, the
                    // list starts empty, so rows appear only once the request result arrives.
                    this.adapter = CardVideoRcAdater(
                        data1.allData,
                        if (data1.second) java.util.ArrayList() else data1.`object` as MutableList<NewsEntity>?,
                        R.layout.card_list_video_item_layout_spb
                    ).apply {
                        this.setOnItemClickListener(
                            OnItemClickListener { adapter, view, position ->
                                baseProvider.jumpEvent(position, adapter.data[position] as NewsEntity)
                            })
                        // Only the exact code SHORT_VIDEO@1 gives mType 1 and sets mVideoType to
                        // "4". Any other code, or a null entity, gives 0 and leaves mVideoType
                        // unchanged.
                        mType =
                            if (arrayOf("SHORT_VIDEO@1").contains(xhlMultiRcItemEntity?.listViewCode)) {
                                mVideoType = "4"
                                1
                            } else {
                                0
                            }
                    }
                } else if (!data.second) {
                    (this.adapter as CardVideoRcAdater).setNewInstance(data.`object` as MutableList<NewsEntity>?)
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Parsing and the view updates below run in rcScope on the main thread. If rcScope is
        // null, nothing is launched.
        rcScope?.launch(Dispatchers.Main) {
            val parseObject =
                JSON.parseObject(
                    response,
                    object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
            // A null or empty data list leaves the card as it was.
            if (!parseObject.data.isNullOrEmpty()) {
                parseObject.data?.let {
                    // configToChild runs first, and getChildDict follows only when rcScope is
                    // present.
                    it[0].configToChild()
                    rcScope?.let { coroutineScope ->
                        it[0].getChildDict(coroutineScope)
                    }
                    // A null object counts as empty too. With zero entries, the height becomes 0,
                    // so the card stays in the list but takes no space.
                    if (it[0].`object`.isNullOrEmpty()) {
                        helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.apply {
                            this.height = 0
                        }
                    } else {
                        helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.apply {
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        helper.getView<RecyclerView>(R.id.contentRc)
                            ?.let { view ->
                                (view.adapter as CardVideoRcAdater).setNewInstance(it[0].`object`?.toMutableList())
                            }
                    }
                }
            }
        }
    }
}
