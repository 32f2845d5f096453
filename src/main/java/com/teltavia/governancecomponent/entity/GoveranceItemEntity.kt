/*
 * Holds one governance item as a multi-type list row: its text, media, region and question
 * details, collected entries and two mutable fields.
 */
package com.teltavia.governancecomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

/**
 * As a data class, equality compares every constructor field, including the mutable isAgree and
 * incidentAddress.
 */
data class GoveranceItemEntity(
    val collectInfo: List<WzAddItem>?,
    val concatInfo: String?,
    val content: String?,
    val images: String?,
    val labelId: String?,
    val place: String?,
    val questionId: String?,
    val questionImages: List<GoveranceQuestionEntity>?,
    val regionCode: String?,
    val regionName: String?,
    val title: String?,
    val type: String?,
    val typeStr: String?,
    val videoUrl: String?,
    val wzObjName: String?,
    var isAgree: Int = 0,
    var incidentAddress:String? = ""
)  : XHLMultiRcItemEntity()
