package com.teltavia.basecomponent.entity.http

import java.io.Serializable

/**
 * 组织选择页（OrganizationSelectionActivity）返回的媒体组织，以 JSON 回传给网页
 */
data class MediaOrganizationEntity(
    var id: String? = "",
    var name: String? = ""
) : Serializable
