package com.teltavia.governancecomponent.entity

import java.io.Serializable

/**
 * 状态与区域筛选结果：GovStatusAndAreaActivity 以 "statusAreaEntity" 返回，列表头部读取
 */
data class GovernanceStatusAndAreaEntity(
    var sortCode: String = "",
    var sortName: String = "",
    var areaCode: String = "",
    var areaName: String = ""
) : Serializable
