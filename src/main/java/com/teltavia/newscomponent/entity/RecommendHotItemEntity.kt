/*
 * News item that can nest child items of its own type in data.
 */
package com.teltavia.newscomponent.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.teltavia.basecomponent.entity.http.NewsEntity

class RecommendHotItemEntity : NewsEntity(), MultiItemEntity {
    var localImageView: Int = 0
    var data: MutableList<RecommendHotItemEntity> = ArrayList()

    var hotOrTop: Int = 0
    /**
     * The adapter's view type is whatever hotOrTop holds (0 by default), so setting that field
     * picks the item's layout.
     */
    override val itemType: Int
        get() = hotOrTop

}
