/*
 * Image-text item type that reuses the horizontal topic provider's behaviour, changing only its
 * view type and layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

class NewsImageTextItemProvider<T> : NewsHorizontalZhuantiItemProvider<T>(itemViewType = ProviderItemTypeConfigs.NewsComponent.IMAGE_TEXT) {
    override var customLayoutRes: Int = R.layout.news_rc_item_image_text
}
