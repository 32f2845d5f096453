/*
 * Holds one collected item: its news data, IDs, source details and selection flag.
 */
package com.obbero.zijingcommentary.bean

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class CollectInfo {
    var newsData: NormalNewsEntity? = null
    var id = ""
    var source = ""
    var sourceTitle = ""
    var isChecked = false
    var publishTime = ""
}
