/*
 * Serializable picture record with a description, original, thumbnail and detail URLs, and a
 * detail suffix, all nullable.
 */
package com.teltavia.basecomponent.entity.component

import java.io.Serializable

class FindListPicDataClass : Serializable {
    var descs: String? = null
    var picDetailUrl: String? = null
    var picUrl //原图
            : String? = null
    var picListUrl //缩略图
            : String? = null
    var detailSuffix
            : String? = null
}
