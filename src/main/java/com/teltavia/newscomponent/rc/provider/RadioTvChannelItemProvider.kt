/*
 * Binds a channel item by loading the first image of a NewsEntity into the logo view, using a 5x4
 * default placeholder. The parent's binding runs first.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

class RadioTvChannelItemProvider<T> : NewsBaseProvider<T>() {
    override var customLayoutRes: Int = R.layout.item_channel_item_layout

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        val iv = helper.getView<ImageView>(R.id.ivLogo)
        (data as? NewsEntity)?.let {
            iv?.apply {
                // A null or empty image array falls back to an empty address.
                load(it.imagesArr?.getOrNull(0) ?: ""){
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default5x4
                }
            }
        }
    }

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.RADIO_TV_CHANNEL
}
