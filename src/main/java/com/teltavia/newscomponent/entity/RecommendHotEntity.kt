/*
 * Pairs two nullable lists of RecommendHotItemEntity, one of top items and one of hot items.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

class RecommendHotEntity : BaseEntity() {
    var topList: MutableList<RecommendHotItemEntity>? = null
    var hotList: MutableList<RecommendHotItemEntity>? = null
}
