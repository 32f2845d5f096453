package com.teltavia.onekeylogincomponent.ui.data

/**
 * Every field has a non-null default, so an absent value reads as an empty string, zero or false
 * rather than null.
 */
class LoginResponse {
    // 登录token
    var token = ""

    //      用户昵称
    var nickName = ""

    //      头像
    var imgUrl = ""

    //      邮箱
    var email = ""

    //      手机号
    var phone = ""

    //      性别
    var gender = 0

    //      用户积分
    var point = ""

    //     用户id
    var userId = ""

    //     政务用户名称
    var homeName = ""

    //    政府部门id
    var homeId: String = ""

    //      政务用户LOGO
    var homeLogo: String = ""

    //      需要解密的响应密文
    var xhlResponseCiphertext = ""

    var isAuthenticated: Boolean = false

    var loginType = 0 // 登录类型

    var hasPwd = ""  //是否有密码

    var isParty = false
}
