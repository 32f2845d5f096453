/*
 * Binds a shortcut block whose inner RecyclerView takes its layout from the item's listViewCode
 * and its entries from a follow-up response. convert reads the settings after '@' and chooses or
 * adjusts the layout manager by page type. It then replaces a single existing decoration with grid
 * spacing and creates an ImgTextRcAdapter only when none is attached. afterCommonRequest collapses
 * the item when the response has no objects; otherwise it maps them to NewsEntity values and
 * replaces that adapter's data. Subclasses can override customItemLayoutRes to change just the
 * cell layout.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.newscomponent.R

open class ShortcutProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override var customLayoutRes: Int = R.layout.shortcut_layout

    /**
     * Read once per convert, but used only when a new adapter is built.
     */
    open var customItemLayoutRes: Int = R.layout.shortcut_item_layout

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.SHORTCUT

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item !is XHLMultiRcItemEntity) return
        val currCustomItemLayoutRes = customItemLayoutRes
        // A null code, or one without '@', leaves the settings list empty, so every setting below
        // takes its default.
        val listViewCodeList = item.listViewCode?.split("@")
        // the part after '@' holds the layout settings, separated by '_'
        val pageListViewInfos = listViewCodeList?.getOrNull(1)?.split("_").orEmpty()
        val pageCol = pageListViewInfos.getOrElse(0) { "" }
        val pageRow = pageListViewInfos.getOrElse(1) { "" }
        val pageType = pageListViewInfos.getOrElse(2) { "" }
        // Indexing past the list or a non-numeric value throws inside the lambda, which is where
        // catchWithDefaultValue's 0 and 1f apply.
        var pageSpace =
            { pageListViewInfos[4].toInt() }.catchWithDefaultValue(0)
        val pageWHRatio =
            { pageListViewInfos[5].toFloat() }.catchWithDefaultValue(1f)
        val shortCutRcId = R.id.shortCutRc
        helper.getViewOrNull<RecyclerView>(shortCutRcId)?.also { rcView ->
            rcView.layoutManager = when {
                // An existing grid keeps its instance and only changes its span, falling back to
                // the current span for a non-numeric count. A new grid needs pageCol to parse as
                // an Int, or toInt throws.
                pageType == "page" -> {
                    (rcView.layoutManager as? GridLayoutManager)?.apply {
                        spanCount = { pageCol.toInt() }.catchWithDefaultValue(spanCount)
                    } ?: GridLayoutManager(context, pageCol.toInt())
                }
                // A grid becomes a horizontal, non-reversed LinearLayoutManager; any other
                // manager, or none, is kept as it is.
                pageType == "scroll" -> {
                    rcView.layoutManager.run {
                        if (rcView.layoutManager is GridLayoutManager) {
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        } else {
                            this
                        }
                    }
                }
                else -> {
                    // Any other page type keeps the current manager, updating a grid's span from
                    // pageCol with the current span as the default.
                    rcView.layoutManager.apply {
                        (this as? GridLayoutManager)?.let {
                            it.spanCount = pageCol.toIntOrDefault(it.spanCount)
                        }
                    }
                }
            }
            // item decoration
            if (rcView.itemDecorationCount == 1) {
                // Same single-decoration check as in ShortcutCloneProvider: the swap repeats on
                // each rebind of a grid and leaves a non-grid view with no decoration.
                rcView.removeAllItemDecorations()
                (rcView.layoutManager as? GridLayoutManager)?.also {
                    // without a configured space, fall back to the view's own decoration size
                    if (pageSpace == 0 && rcView is XHLRecycleview) {
                        // For example an itemDecorationSize of 24px at density 3 becomes pageSpace
                        // 8. That value also feeds eachItemSpace below when the adapter is created
                        // in the same call.
                        val itemDecoration = rcView.itemDecorationSize
                        if (itemDecoration != 0.dp()) {
                            pageSpace = SizeUtils.px2dp(itemDecoration.toFloat())
                        }
                    }
                    val spaceItemDecoration =
                        GridSpaceItemDecoration(pageSpace.dp(), false)
                    spaceItemDecoration.endFromSize = 0
                    rcView.addItemDecoration(spaceItemDecoration)
                }
            }
            // item adapter
            rcView.adapter ?: ImgTextRcAdapter<NewsEntity>(
                currCustomItemLayoutRes
            ).apply {
                // Settings reach the adapter only when it is created here, so later listViewCode
                // changes on a reused holder are not applied to it. A non-numeric column count
                // gives four per line.
                whRatio = pageWHRatio
                eachItemSpace = pageSpace.dp()
                this.pageType = pageType
                eachLineCount = pageCol.toIntOrDefault(4)
                rcView.adapter = this
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Only the first entry's object maps are read, and a null or empty list collapses the
        // item.
        val data = JSON.parseObject(
            response,
            object :
                TypeReference<CustomResponse<List<NewsListEntity<HashMap<String, Any>>>>>() {})
        // without content the item is collapsed
        if (data.data?.isEmpty() != false) {
            helper.itemView.layoutParams?.height = 0
            return
        }
        val dataItem = data.data?.get(0)
        if (dataItem?.`object`.isNullOrEmpty()) {
            helper.itemView.layoutParams?.height = 0
            return
        }
        // WRAP_CONTENT undoes a collapse left on a reused holder.
        helper.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val list = data.data?.getOrNull(0)?.`object` ?: arrayListOf()
        val newsEntity = arrayListOf<NewsEntity>()
        list.forEach {

            val entity: NewsEntity
            val ext = it["ext"]
            // A null or empty ext selects the Gson round trip, which copies map keys onto
            // NewsEntity fields by name and then sets an openWeb ext carrying the url. A
            // non-String value under any read key throws ClassCastException.
            if (!ObjectUtils.isEmpty(ext)) {
                entity = NewsEntity.of {
                    title = (it["name"] ?: "") as String
                    images = ((it["image"] ?: "") as String).orElse((it["images"] ?: "") as String)
                    this.ext = (it["ext"] ?: "") as String
                }
            } else {
                entity = GsonUtils.fromJson(GsonUtils.toJson(it), NewsEntity::class.java)
                entity.ext =
                    "{\"openType\":\"openWeb\",\"openData\":{\"url\":\"${entity.url}\"}}"
            }
            newsEntity += entity
        }

        val shortCutRcId = R.id.shortCutRc
        // Without the view or an ImgTextRcAdapter on it, the mapped list is dropped silently.
        val rcView = helper.getViewOrNull<RecyclerView>(shortCutRcId) ?: return
        (rcView.adapter as? ImgTextRcAdapter<NewsEntity> ?: return).also {
            it.setNewInstance(newsEntity.toMutableList())
        }
    }
}
