/*
 * Binds text-only news items through NewsBaseProvider, using the no-image layout and the NO_IMG
 * item type, and stays open for subclasses.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

open class NewsNoPicProvider<T> : NewsBaseProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.NO_IMG

    override var customLayoutRes = R.layout.news_rc_item_no_pic
}
