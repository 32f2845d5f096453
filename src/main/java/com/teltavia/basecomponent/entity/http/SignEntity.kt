/*
 * Holds sign-in fields as strings, all defaulting to empty strings.
 */
package com.teltavia.basecomponent.entity.http

class SignEntity {
    var sign: String? = ""
    var signPoint: String? = ""
    var signContinuousDays: String? = ""

    // 注意 这里返回的是总计获得
    var signContinuousPoint: String? = ""//签到的积分总额
}
