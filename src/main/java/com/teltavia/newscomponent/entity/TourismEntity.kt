package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * A tourism place of tourismInfoList.html: a news item with its type, place and distance.
 */
class TourismEntity : NewsEntity() {
    var imageUrl: String? = null
    var typeName: String? = null
    var place: String? = null
    var distanceFormatted: String? = null

    /** Sent back as paging cursors (lastBusinessValue, lastUpdateTime). */
    var distance: String? = null
    var updateTime: String? = null
}
