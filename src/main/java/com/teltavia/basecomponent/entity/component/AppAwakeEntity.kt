/*
 * Extends NewsEntity with three nullable string fields, each defaulting to an empty string.
 */
package com.teltavia.basecomponent.entity.component

import com.teltavia.basecomponent.entity.http.NewsEntity

class AppAwakeEntity : NewsEntity() {
    var columntype: String? = ""
    var isTopic: String? = ""
    var urlType: String? = ""
}
