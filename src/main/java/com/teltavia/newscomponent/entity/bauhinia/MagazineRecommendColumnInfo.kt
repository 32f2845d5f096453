/*
 * Holds one magazine recommendation column: selection flag, id, name, image and news list, which
 * starts empty, never null.
 */
package com.teltavia.newscomponent.entity.bauhinia

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class MagazineRecommendColumnInfo {
    var currentColumn: Boolean = false//是否选中了
    var columnId: String = ""//数据id
    var columnName: String = ""//名称
    var columnImg: String = ""//图片
    var news: List<NormalNewsEntity> = ArrayList() // news数组
}
