/*
 * Shows a big-picture news row without a title, keeping all of the big-picture binding and
 * changing only view type and layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

/**
 * 无标题大图
 */
class NewsBigPicNoTitleProvider<T> : NewsBigPicProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG_NO_TITLE

    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic_no_title_layout
}
