/*
 * Shows a grid of image-and-text shortcuts inside one feed item and fills it from a follow-up
 * response. convert prepares the inner RecyclerView: it swaps a single existing decoration for
 * 42dp grid spacing and attaches an ImgTextRcAdapter with three items per line when none is set.
 * afterCommonRequest parses the response and collapses the item to zero height when the first
 * entry has no objects. Otherwise it maps each object to a NewsEntity and replaces that adapter's
 * data, so the list shows only once convert has attached the adapter.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.newscomponent.R

class ShortcutCloneProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override var customLayoutRes: Int = R.layout.shortcut_clone_layout

    /**
     * Cell layout handed to the adapter that convert creates; a change affects only adapters built
     * afterwards.
     */
    private var itemLayoutRes: Int = R.layout.shortcut_clone_item_layout

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CLONE

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        // Items of any other type get only the base binding.
        if (item is XHLMultiRcItemEntity) {
            val shortCutRcId = R.id.shortCutRc
            helper.getViewOrNull<RecyclerView>(shortCutRcId)?.also { rcView ->
                // item decoration
                if (rcView.itemDecorationCount == 1) {
                    // Runs only when exactly one decoration is present. With a grid layout manager
                    // the count is back to one afterwards, so each rebind repeats the swap; with
                    // any other manager the view ends with no decoration.
                    rcView.removeAllItemDecorations()
                    (rcView.layoutManager as? GridLayoutManager)?.also {
                        val spaceItemDecoration = GridSpaceItemDecoration(42.dp(), false)
                        spaceItemDecoration.endFromSize = 0
                        rcView.addItemDecoration(spaceItemDecoration)
                    }
                }
                // item adapter
                rcView.adapter ?: ImgTextRcAdapter<NewsEntity>(
                    itemLayoutRes
                ).apply {
                    // Built only when the view has no adapter, so a reused holder keeps its
                    // adapter and old items until afterCommonRequest replaces them.
                    eachLineCount = 3
                    rcView.adapter = this
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Only the first NewsListEntity is used; its object list holds one string-keyed map per
        // shortcut.
        val data = JSON.parseObject(
            response,
            object :
                TypeReference<CustomResponse<List<NewsListEntity<HashMap<String, Any>>>>>() {})
        // without content the item is collapsed
        if (data.data?.isEmpty() != false) {
            // `?.isEmpty() != false` is true for a null list as well as an empty one.
            helper.itemView.layoutParams?.height = 0
            return
        }
        val dataItem = data.data?.get(0)
        if (dataItem?.`object`.isNullOrEmpty()) {
            helper.itemView.layoutParams?.height = 0
            return
        }
        // Restoring the height matters because a reused holder may still be collapsed from earlier
        // data.
        helper.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val list = data.data?.getOrNull(0)?.`object` ?: arrayListOf()
        val newsEntity = arrayListOf<NewsEntity>()
        list.forEach {
            val entity: NewsEntity
            // Entries with a non-empty ext are built from name, image or images, and ext. Every
            // other entry is copied field by field through a Gson round trip and given an openWeb
            // ext holding its url. Any of these values that is not a String throws
            // ClassCastException.
            if (!ObjectUtils.isEmpty(it["ext"])) {
                entity = NewsEntity.of {
                    title = (it["name"] ?: "") as String
                    images = ((it["image"] ?: "") as String).orElse((it["images"] ?: "") as String)
                    ext = (it["ext"] ?: "") as String
                }
            } else {
                entity = GsonUtils.fromJson(GsonUtils.toJson(it), NewsEntity::class.java)
                entity.ext =
                    "{\"openType\":\"openWeb\",\"openData\":{\"url\":\"${entity.url}\"}}"
            }
            newsEntity += entity
        }
        helper.getViewOrNull<RecyclerView>(R.id.shortCutRc)?.also { rc ->
            (rc.adapter as? ImgTextRcAdapter<NewsEntity>)?.also {
                it.setNewInstance(newsEntity.toMutableList())
            }
        }
    }
}
