/*
 * A card video provider registered under its own item type, whose layout comes from the entity's
 * listViewCode.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs

open class NewsCardVideoRcProviderWithMore<T>(xhlMultiRcItemEntity: XHLMultiRcItemEntity? = null) :
    NewsCardVideoRcProvider<T>(xhlMultiRcItemEntity) {

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE

    /**
     * The getter ignores the initializer and looks the layout up again on every read.
     */
    override var customLayoutRes: Int = R.layout.provider_card_video_layout_with_title
        get() = NewsComponentConfigs.getLayoutResByLV(xhlMultiRcItemEntity?.listViewCode)


}
