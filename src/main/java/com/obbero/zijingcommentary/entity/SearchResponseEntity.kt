/*
 * One page of article search results: the total count plus that page's news items.
 */
package com.obbero.zijingcommentary.entity

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

/**
 *
 * @description 搜索文章分页
 */

class SearchResponseEntity {
    var total = 0
    var list: MutableList<NormalNewsEntity> = arrayListOf()
}
