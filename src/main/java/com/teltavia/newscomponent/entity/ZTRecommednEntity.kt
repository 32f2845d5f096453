/*
 * Adds a recommendCode string to NewsEntity; it defaults to empty.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class ZTRecommednEntity : NewsEntity() {

    var recommendCode = ""
}
