/*
 * Shows a video-card news block whose content comes from a common request: the JSON response is
 * parsed into a two-level nested news list, flattened into one list of NewsEntity and handed to
 * the block's RecyclerView adapter. The base provider calls afterCommonRequest; this class also
 * picks its layout from the entity's listViewCode and uses a fixed item view type.
 */
package com.teltavia.newscomponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.rc.provider.NewsCardVideoRcProviderWithMore
import com.teltavia.videocomponent.adapter.CardVideoRcAdater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsCardVideoRcProviderWithMoreAndDynomic<T>(xhlMultiRcItemEntity: XHLMultiRcItemEntity? = null) :
    NewsCardVideoRcProviderWithMore<T>(xhlMultiRcItemEntity) {
    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        // Runs synchronously before the coroutine, so the header is configured even when the parse
        // below returns early or rcScope is null.
        headerConfig(response, helper)
        val rcScope = rcScope
        rcScope?.launch(Dispatchers.Main) {
            val listCustomResponse: CustomResponse<List<NewsListEntity<NewsListEntity<NewsEntity>>>> =
                JSON.parseObject(response, object :
                    TypeReference<CustomResponse<List<NewsListEntity<NewsListEntity<NewsEntity>>>>>() {})
            // With null or empty data, the title visibility and adapter contents are left as they
            // were.
            if (listCustomResponse.data.isNullOrEmpty()) {
                return@launch
            }
            val list = arrayListOf<NewsEntity>()
            // Flattens two levels in order; for example, outer items holding inner lists of 3 and
            // 2 news give a list of 5.
            listCustomResponse.data?.forEach {

                it.`object`?.forEach { news ->

                    news.`object`?.let { list.addAll(it) }
                }

            }
            val titleView = helper.getViewOrNull<View>(R.id.newsBlockTitleView)
            // The title is hidden only when data was present but the flattening yielded no news.
            titleView?.visibility = if (list.size == 0) View.GONE else View.VISIBLE

            // Requires contentRc to already have a CardVideoRcAdater attached; setNewInstance
            // replaces its data with the flattened list.
            val adapter = helper.getView<RecyclerView>(R.id.contentRc)
            (adapter.adapter as CardVideoRcAdater).setNewInstance(list)
        }
    }

    override var customLayoutRes: Int =
        NewsComponentConfigs.getLayoutResByLV(xhlMultiRcItemEntity?.listViewCode)

    /**
     * Fixed view type for this provider
     */
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE2
}
