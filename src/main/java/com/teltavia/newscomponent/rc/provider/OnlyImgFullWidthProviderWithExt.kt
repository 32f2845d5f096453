/*
 * Shows a row holding a nested list whose adapter renders items as the ONLY_IMG full-width image
 * type. Binding the row wraps the item's NewsEntity in a one-element NewsListEntity. A completed
 * request replaces that content with the first group of the parsed response. Both paths lazily
 * create the nested adapter on the view and feed it one group tagged ONLY_IMG with typeFromCode
 * false.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs

/**
 * 包装一下
 * */
class OnlyImgFullWidthProviderWithExt<T> : NewsItemBlock2rdRequestProvider<T>() {


    val allRcAdapter: AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>> by lazy {
        AllProviderMultiRcAdapter(specifics = arrayOf(ProviderItemTypeConfigs.NewsComponent.ONLY_IMG))
    }
    private val provider by lazy {
        OnlyImgFullWidthProvider<T>()
    }
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.ONLY_IMG2

    override var customLayoutRes: Int = R.layout.rc_item_only_full_width_layout



    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        val rcv = helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)
        rcv?.let {
            // Set once per view, so rebinding reuses this view's adapter and setNewData replaces its content.
            if (it.adapter == null){
                it.adapter = AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>(specifics = arrayOf(ProviderItemTypeConfigs.NewsComponent.ONLY_IMG))
            }
            @Suppress("UNCHECKED_CAST")
            val rowAdapter = it.adapter as AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>
            // When no NewsEntity can be taken from the item, nothing is set and the nested list
            // keeps its previous content.
            NewsComponentConfigs.getNewsEntity(item)?.let { dataState->
                val newListEntity = NewsListEntity<NewsEntity>()
                newListEntity.`object`   = mutableListOf(dataState)
                newListEntity.typeFromCode   = false
                // This matches the ONLY_IMG type the nested adapter was created with.
                newListEntity.rcItemType   = ProviderItemTypeConfigs.NewsComponent.ONLY_IMG

                // The nested adapter always holds a single group, and this call swaps it for the
                // new one.
                rowAdapter.setNewData(mutableListOf(newListEntity))
            }
        }

    }


    override fun afterCommonRequest(helper: BaseViewHolder, s: String, position: Int) {
        super.afterCommonRequest(helper, s, position)

        // Only the first group is used; null or empty data leaves the row as it was.
        val data = JSON.parseObject(s, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        if (data.data.isNullOrEmpty()) return


        val rcv = helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)
        rcv?.let {
            // This is the same lazy creation as in convert, so whichever path runs first sets the
            // adapter and the other reuses it.
            if (it.adapter == null){
                it.adapter = AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>(specifics = arrayOf(ProviderItemTypeConfigs.NewsComponent.ONLY_IMG))
            }
            @Suppress("UNCHECKED_CAST")
            val rowAdapter = it.adapter as AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>

            // The dictionary step runs only when rcScope is non-null. Both calls act on the first
            // group before its object list is read below.
            rcScope?.let {
                data.data!![0].getChildDict(it)
            }

            data.data!![0].configToChild()

            //使用01满宽排版布局
            val newListEntity = NewsListEntity<NewsEntity>()
            // The cast does not copy, so the new group shares the response's list. The cast
            // requires that list to be a MutableList.
            newListEntity.`object`   = data.data!![0].`object` as MutableList<NewsEntity>
            newListEntity.typeFromCode   = false
            newListEntity.rcItemType   = ProviderItemTypeConfigs.NewsComponent.ONLY_IMG

            rowAdapter.setNewData(mutableListOf(newListEntity))
        }


    }

}
