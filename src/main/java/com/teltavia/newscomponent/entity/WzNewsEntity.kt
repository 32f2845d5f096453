/*
 * Pairs a time-axis label with an optional list of news entries.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class WzNewsEntity {
    var timeAxis: String = ""
    var news: List<NewsEntity>? = null
}
