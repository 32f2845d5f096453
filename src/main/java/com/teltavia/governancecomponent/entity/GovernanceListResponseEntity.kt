package com.teltavia.governancecomponent.entity

/**
 * 问政列表返回实体类
 */
data class GovernanceListResponseEntity(
    var dataList: MutableList<WZItemEntity>? = null,
    var carouselList: MutableList<WZItemEntity>? = null,
    var others: OtherEntity?= null
)
