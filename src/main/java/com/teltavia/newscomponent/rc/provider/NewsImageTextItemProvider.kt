package com.teltavia.newscomponent.rc.provider

import com.teltavia.newscomponent.R

/**
 * Binding is inherited unchanged under view type 4172; only the layout differs.
 */
class NewsImageTextItemProvider<T> : NewsHorizontalZhuantiItemProvider<T>(itemViewType = 4172) {
    override var customLayoutRes: Int = R.layout.news_rc_item_image_text
}
