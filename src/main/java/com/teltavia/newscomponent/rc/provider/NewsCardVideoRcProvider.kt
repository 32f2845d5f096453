/*
 * Shows a block of video cards as a grid in a nested recycler view, filled either from the bound
 * item's own list or from a later request. On bind, convert may take the column count and spacing
 * from the entity's listViewCode, sets up the grid layout and spacing decoration once per view,
 * and creates a CardVideoRcAdater on the first bind. Items flagged second start with an empty
 * adapter. For them, afterCommonRequest parses the response on the main dispatcher, then hides the
 * block or replaces the adapter rows. spanCount and space are fields of the provider, so a value
 * parsed for one item stays as the fallback for later binds.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.videocomponent.adapter.CardVideoRcAdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Its listViewCode sets the grid shape and the short-video mode; while it or its code is null,
 * parsing fails and the current values are kept.
 */
open class NewsCardVideoRcProvider<T>(
    var xhlMultiRcItemEntity: XHLMultiRcItemEntity? = null
) :
    NewsItemBlock2rdRequestProvider<T>() {
    /**
     * When set, a tapped row goes here with the adapter's data list and position; otherwise
     * baseProvider.jumpEvent handles it.
     */
    var itemClick: ((Any, Int) -> Unit)? = null
    /**
     * Called with the first response entity's columnsId, only when that value is not empty.
     */
    var getColumnIdCallBack: ((String) -> Unit)? = null
    private var spanCount = 2
    private var space = (10).dp()
    var needControl = true
    /**
     * Created lazily, only to reuse its jumpEvent for default click handling.
     */
    val baseProvider by lazy { NewsNoPicProvider<T>() }
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)?.apply {
                // With needControl off, the view keeps whatever layout manager and decoration it
                // already has.
                if (needControl) {
                    if (this.itemDecoration is GridSpaceItemDecoration) {
                        // Starting from the decoration's current spacing keeps an already
                        // configured view's spacing unless listViewCode overrides it.
                        space = (this.itemDecoration as GridSpaceItemDecoration).dividerSpacing
                    }
                    // listViewCode carries "<name>@<spanCount>_<spaceDp>"; fall back to the current values if it doesn't
                    if (xhlMultiRcItemEntity?.listViewCode != "CARD_VIDEO") {
                        // Example: "GRID@3_8" gives spanCount 3 and space 8.dp(); a code lacking
                        // "@" or "_" makes the index access throw, so the previous value is kept.
                        spanCount =
                            { xhlMultiRcItemEntity?.listViewCode?.split("@")!![1].split("_")!![0].toInt() }.catchWithDefaultValue(spanCount)
                        space =
                            {
                                (xhlMultiRcItemEntity?.listViewCode?.split("@")!![1]?.split("_")!![1].toInt()).dp()
                            }.catchWithDefaultValue(space)
                    }
                    // Set only when the view has no layout manager, so a changed spanCount does
                    // not reach an existing GridLayoutManager; spacing alone is refreshed below.
                    if (layoutManager == null) {
                        layoutManager = GridLayoutManager(helper.itemView.context, spanCount)
                        addItemDecoration(GridSpaceItemDecoration(space, false).apply {
                            setEndFromSize(0)
                        })
                    }
                    // Spacing is reapplied on every bind so a reused view matches the current
                    // item.
                    if (itemDecoration is GridSpaceItemDecoration) {
                        (itemDecoration as GridSpaceItemDecoration).dividerSpacing = space
                    }
                }

                // The adapter is built once per view. A later bind to an item without second
                // replaces its rows; with second, rows are filled through setNewInstance in
                // afterCommonRequest.
                if (adapter == null) {
                    data as NewsListEntity<*>
                    // A result of -1 means no layout is mapped for this code, so the default card
                    // layout is used.
                    val itemLayoutRes = NewsComponentConfigs.getLayoutResItemByLV(data.listViewCode)
                    adapter =
                        CardVideoRcAdater(
                            data.allData,
                            if (data.second) mutableListOf<NewsEntity>() else data.`object` as MutableList<NewsEntity>?,
                            if (itemLayoutRes == -1) com.teltavia.videocomponent.R.layout.card_list_video_item_layout else itemLayoutRes
                        ).apply {
                            this@apply.setOnItemClickListener { adapter, view, position ->
                                itemClick?.invoke(adapter.data, position) ?: baseProvider.jumpEvent(
                                    position,
                                    adapter.data[position] as NewsEntity
                                )
                            }
                            // Only the exact code "SHORT_VIDEO@1" sets video type "4" and mType 1;
                            // every other code gets mType 0.
                            if (arrayOf("SHORT_VIDEO@1").contains(xhlMultiRcItemEntity?.listViewCode)) {
                                this@apply.mVideoType = "4"
                                this@apply.mType = 1
                            } else {
                                this@apply.mType = 0
                            }
                        }
                } else if (!data.second) {
                    (adapter as CardVideoRcAdater).setNewInstance(data.`object` as MutableList<NewsEntity>?)
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Both parsing and view changes run on rcScope's main dispatcher; if rcScope is null
        // nothing happens.
        rcScope?.launch(Dispatchers.Main) {
            val data =
                JSON.parseObject(response,
                    object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {


                    }).data
            data?.let { entities ->
                if (entities.isNotEmpty()) {
                    // Only the first entity is used: height 0 hides the block when it has no
                    // objects, and -2 (wrap content) shows it again.
                    if (entities[0].`object`.isNullOrEmpty()) {
                        helper.getViewOrNull<View>(R.id.parentLayout)?.apply {
                            layoutParams?.height = 0
                        }
                    } else {
                        helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.height =
                            -2
                        (helper.getView<RecyclerView>(R.id.contentRc))?.apply {
                            // configToChild and getChildDict run before the rows are set; any
                            // exception from them is swallowed.
                            try {
                                entities[0].configToChild()
                                entities[0].getChildDict(rcScope!!)
                            } catch (e: Exception) {
                                // child configuration is optional; show the list regardless
                            }
                            // This cast relies on convert having already installed a
                            // CardVideoRcAdater on this view.
                            val adapter = adapter as CardVideoRcAdater
                            adapter.setNewInstance(
                                entities[0].`object`?.toMutableList()
                            )
                        }
                    }
                    getColumnIdCallBack?.also { callBack ->
                        entities[0]?.target?.globalConfig?.openData?.columnsId.ifNotEmpty {
                            callBack(it)
                        }
                    }
                }
            }
        }
    }

    override var customLayoutRes: Int = R.layout.provider_card_video_layout

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO

}
