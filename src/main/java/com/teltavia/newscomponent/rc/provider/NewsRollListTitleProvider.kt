/*
 * Shows a rolling list of news titles. afterCommonRequest parses the follow-up response, prepares
 * the first news list and puts its entries into a RecyclerView through RollListTitleAdapter, whose
 * rows open the tapped story through a NewsOnePicProvider.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R

/**
 * 滚动列表标题
 */
class NewsRollListTitleProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE_1
    override var customLayoutRes = R.layout.rc_item_roll_list_title_1

    override fun afterCommonRequest(helper: BaseViewHolder, responseText: String, position: Int) {
        super.afterCommonRequest(helper, responseText, position)
        val response =
            JSON.parseObject<CustomResponse<List<NewsListEntity<NewsEntity>>>>(
                responseText,
                object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>?>() {})
        (response.data?.getOrNull(0))?.apply {
            configToChild()
            // getChildDict runs only while the provider has a coroutine scope.
            rcScope?.let {
                getChildDict(it)
            }

            `object`?.let { list ->
                helper.getViewOrNull<RecyclerView>(R.id.rvRollList)?.apply {
                    // A new adapter is built on every response, and the list is copied into a
                    // mutable one because BaseRcAdapter takes a MutableList.
                    adapter = RollListTitleAdapter(list.toMutableList())
                }
            }

        }
    }

    class RollListTitleAdapter(data: MutableList<NewsEntity>) :
        BaseRcAdapter<NewsEntity, BaseViewHolder>(R.layout.rc_item_roll_list_title_1_sub, data) {

        /**
         * Created lazily and kept per adapter, so all rows share one provider, which is used only
         * for its jump handling.
         */
        private val mJumpProvider: NewsOnePicProvider<NewsEntity> by lazy {
            NewsOnePicProvider<NewsEntity>()
        }

        override fun convert(holder: BaseViewHolder, item: NewsEntity) {
            holder.getViewOrNull<TextView>(R.id.tvTitle)?.apply {
                // A TextView runs a marquee only while it is selected, so this lets a
                // marquee-ellipsized title scroll; a null title shows as empty text.
                isSelected = true
                text = item.title.orEmpty()

                setOnClickListener {
                    mJumpProvider.jumpEvent(-1, item)
                }
            }
        }
    }
}
