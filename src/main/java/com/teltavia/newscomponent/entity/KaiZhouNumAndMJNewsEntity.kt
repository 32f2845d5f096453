/*
 * Adds nullable subscription flag, info id and avatar strings to NewsEntity.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class KaiZhouNumAndMJNewsEntity : NewsEntity() {
    var isSubscribe: String? = ""
    var infoId: String? = ""
    var avatar: String? = ""
}
