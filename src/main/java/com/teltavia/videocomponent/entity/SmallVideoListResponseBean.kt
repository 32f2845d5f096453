/*
 * Extends BaseEntity with a mutable list of NewsEntity items that starts empty rather than null.
 */
package com.teltavia.videocomponent.entity

import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity

class SmallVideoListResponseBean : BaseEntity() {
    var dataList: MutableList<NewsEntity> = mutableListOf()

}
