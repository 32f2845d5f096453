package com.teltavia.newscomponent.rc.provider

import com.teltavia.newscomponent.R

open class NewsNoPicQJProvider<T> : NewsBaseProvider<T>() {
    /**
     * View type 0x1073 must differ from all other registered providers.
     */
    override val itemViewType: Int
        get() = 0x1073
    override var customLayoutRes = R.layout.news_rc_item_no_pic_qj

}
