package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * One category of the "more" account list: code is sent back as the filter, value is its name.
 */
class KaiZhouNumAndMJRecommendMoreCategoryEntity : BaseEntity() {
    var code: String? = null
    var value: String? = null
}
