package com.obbero.zijingcommentary.ui.bauhinia.bean

/**
 * 机构信息：名称、统一社会信用代码、法定代表人、营业执照、协议图片
 */
data class BauhiniaInstitutionInfo(
    var name: String? = "",
    var code: String? = "",
    var representative: String? = "",
    var businessLicence: String? = "",
    var protocol: String? = ""
)
