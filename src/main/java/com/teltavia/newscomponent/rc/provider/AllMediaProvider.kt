/*
 * Binds an all-media block in a multi-type list. A title TextView shows titleStr. For
 * NewsListEntity data, a nested XHLRecycleview gets a MediaRcItemAdapter built from the entity's
 * object payload. Data of any other type gets only the title and whatever the base convert binds.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.newscomponent.entity.MediaEntity
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R

class AllMediaProvider<T> : XHLBaseItemProvider<T> {

    /**
     * Shared by every item this provider binds, so changing it before binding retitles all of
     * them.
     */
    var titleStr: String = "全媒体"


    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.ALL_MEDIA
    constructor() : super()

    override var customLayoutRes: Int = R.layout.rc_item_all_media_layout



    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        helper.getViewOrNull<TextView>(R.id.titleTv)?.text=titleStr
        when (data) {
            is NewsListEntity<*> -> {
                helper.getViewOrNull<XHLRecycleview>(R.id.recyclerView)?.apply {
                    // If object is not a MutableList, the cast yields null and the nested list
                    // gets an empty adapter. A new adapter is created on every bind.
                    adapter = MediaRcItemAdapter(data.`object` as? MutableList<MediaEntity> ?: mutableListOf())
                    isFocusableInTouchMode = false
                }
            }
        }
    }

}
