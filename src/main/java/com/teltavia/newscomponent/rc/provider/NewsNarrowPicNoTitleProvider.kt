/*
 * Reuses NewsBigPicProvider's binding with a narrow big-image layout that has no title, under the
 * NARROW_IMG item type.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

//窄版的没有title的大图新闻
class NewsNarrowPicNoTitleProvider<T> : NewsBigPicProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.NARROW_IMG

    override var customLayoutRes = R.layout.news_rc_item_narrow_pic_no_title_layout


}
