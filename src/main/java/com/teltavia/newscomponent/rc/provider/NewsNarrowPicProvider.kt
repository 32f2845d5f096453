/*
 * Reuses NewsBigPicProvider's binding with a narrow, titled image layout under the
 * NARROW_IMG_TITLE item type, and stays open so others can extend it.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

//窄版的带标题的新闻
open class NewsNarrowPicProvider<T> : NewsBigPicProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.NARROW_IMG_TITLE

    override var customLayoutRes = R.layout.news_rc_item_narrow_pic_layout

}
