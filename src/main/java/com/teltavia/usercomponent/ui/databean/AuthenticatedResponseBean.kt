package com.teltavia.usercomponent.ui.databean

/**
 * 实名认证信息（user/gov/get.html）
 */
class AuthenticatedResponseBean {
    var name: String? = null // 姓名
    var sex: Int? = null // 性别 1男
    var nationName: String? = null // 民族
    var idCard: String? = null // 身份证号
    var phone: String? = null // 手机号
    var idCardFront: String? = null // 身份证正面
    var idCardBack: String? = null // 身份证反面
    var authStatus: Int? = null // 认证状态 0审核中 7未通过
    var authDescr: String? = null // 未通过原因
}
