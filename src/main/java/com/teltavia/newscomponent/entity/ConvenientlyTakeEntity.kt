/*
 * Extends NewsEntity with image, suffix, description, type and title strings plus a list position.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * Only pos, defaulting to -1, and convenientlyTakeType, defaulting to "1", are non-null;
 * videoImgDirection defaults to "2".
 */
class ConvenientlyTakeEntity (
        var imgs: String? = "",
        var priseCount: String? = "",
        var listSuffix: String? =  "",
        var detailSuffix: String? = "",
        var descs: String? = "",
        var pos:Int = -1,
        var convenientlyTakeType: String = "1",
        var videoImgDirection: String? = "2",
        var shootTitle: String? = "",
): NewsEntity() {

}
