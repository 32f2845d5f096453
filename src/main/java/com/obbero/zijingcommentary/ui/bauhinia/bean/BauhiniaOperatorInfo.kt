package com.obbero.zijingcommentary.ui.bauhinia.bean

/**
 * 运营者信息：姓名、身份证号、身份证图片、联系电话、邮箱
 */
data class BauhiniaOperatorInfo(
    var idCardName: String? = "",
    var idCardNumber: String? = "",
    var idCard: String? = "",
    var telephone: String? = "",
    var email: String? = ""
)
