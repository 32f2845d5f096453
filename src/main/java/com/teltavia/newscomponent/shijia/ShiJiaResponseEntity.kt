package com.teltavia.newscomponent.shijia

import com.teltavia.newscomponent.entity.HistorianEntity

/**
 * One block of the historian (史家) recommendation, with the people it shows.
 */
class ShiJiaResponseEntity {
    var columnId: String? = null
    var columnName: String? = null
    var peopleList: List<HistorianEntity>? = null
}
