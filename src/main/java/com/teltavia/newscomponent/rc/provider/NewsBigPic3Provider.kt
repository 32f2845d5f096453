package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.newscomponent.R

/**
 * Reuses the big-picture binding (multi-image count badge and play-button visibility) under a
 * separate view type and layout.
 */
class NewsBigPic3Provider <T>: NewsBigPicProvider<T>() {
    override val itemViewType: Int get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG_3

    /**
     * Any badge or play button the parent toggles is looked up by id here, and is skipped if
     * absent.
     */
    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic_3

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
    }
}
