/*
 * Reuses NewsOnePicProvider's binding unchanged, giving it only its own item view type and layout
 * resource.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

class NewsZhuanTiItemProvider<T>() :
    NewsOnePicProvider<T>() {


    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.ZHUANTI_ITEM


    override var customLayoutRes: Int = R.layout.news_zhuanti_item_layout
}
