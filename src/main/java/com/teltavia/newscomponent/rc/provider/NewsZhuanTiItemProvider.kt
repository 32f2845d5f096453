package com.teltavia.newscomponent.rc.provider

import com.teltavia.newscomponent.R

/**
 * Keeps the NewsOnePicProvider binding and changes only the view type and layout.
 */
class NewsZhuanTiItemProvider<T>() :
    NewsOnePicProvider<T>() {


    override val itemViewType: Int
        get() = 4176


    override var customLayoutRes: Int = R.layout.news_zhuanti_item_layout
}
