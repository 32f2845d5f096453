/*
 * Mutable holder for volunteer configuration; every field is a nullable string defaulting to
 * empty.
 */
package com.teltavia.usercomponent.ui.databean

class VolunteerConfigEntity {
    //是否配置了后台账号，如果有值就是正常有后管账户
    var adminUrl: String? = ""

    // 认证状态
    var authStatus: String? = ""
    // 跳转志愿者前台
    var homeUrl: String? = ""
    // 是否为志愿者项目账户
    var isAdmin: String? = ""
}
