package com.teltavia.governancecomponent.entity

/**
 * 描述：社区治理-留言-个性设置实体
 */
data class WzAddItem(
    val id: String,
    val appId: String,
    val appAuthorityId: String,
    val name: String,
    val createTime: String,
    val creatorId: String,
    val creator: String,
    val updateTime: String,
    val updatorId: String,
    val updator: String,
    val isRequired: String,
)
