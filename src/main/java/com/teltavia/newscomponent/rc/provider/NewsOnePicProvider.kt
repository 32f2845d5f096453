/*
 * Extends the text-only news binding with a single image, loaded from the first entry of the
 * item's image array into onePicImg.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

open class NewsOnePicProvider<T> : NewsNoPicProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.ONE_IMG

    override var customLayoutRes = R.layout.news_rc_item_one_pic

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
        helper.getViewOrNull<ImageView>(R.id.onePicImg)?.run {
            // A null or empty image array passes null to load. The 4:3 default drawable serves as
            // both placeholder and error image, and a row without onePicImg skips loading.
            load(item.imagesArr?.getOrNull(0)) {
                noImageModeEnabled = true
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                error = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
        }
    }
}
