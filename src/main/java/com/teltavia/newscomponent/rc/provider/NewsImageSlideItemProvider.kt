/*
 * Fills an image strip from the provider's follow-up request. After the shared handling, the
 * response is parsed on the calling thread and the first entry is configured. Its object list then
 * decides whether rvImageList is hidden or shown with a new ImageSlideItemAdapter.
 */
package com.teltavia.newscomponent.rc.provider

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.linearLayout
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ImageSlideItemAdapter

class NewsImageSlideItemProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.IMAGE_SLIDE
    override var customLayoutRes: Int = R.layout.news_rc_item_image_slide

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        val listRes = JSON.parseObject(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity?>?>?>>() {})
        listRes.data?.getOrNull(0)?.apply {
            configToChild()
            // Child dictionaries are loaded only when a coroutine scope is present.
            rcScope?.let { getChildDict(it) }

            // A null object list returns early, leaving rvImageList in whatever visibility it had
            // before.
            if (`object` == null) return@apply
            listRes.data!![0]!!.`object`.let { data ->
                helper.getViewOrNull<RecyclerView>(R.id.rvImageList)?.apply {
                    // An empty list hides the view; a non-empty one shows it and sets a linear
                    // layout.
                    if (data.isNullOrEmpty()) {
                        disappear()
                    } else {
                        show()
                        linearLayout(reverseLayout = false)
                        // The parsed element type is nullable, hence the cast; each response
                        // installs a new adapter.
                        adapter = ImageSlideItemAdapter(data.toMutableList() as MutableList<NewsEntity>)
                    }
                }
            }
        }

    }
}
