package com.obbero.zijingcommentary.bean

/**
 * Every field is a String that defaults to empty, including codes such as status, so compare
 * against "0" or "1" as text.
 */
class UserAccountDO {
    var appId = ""

    //审核说明，CMS审核标记字段
    var banReason = ""

    //封禁时长
    var bannedDuration = ""

    //封禁时间
    var bannedTime = ""

    //邮箱
    var email = ""

    //用户id，自动生成hash码
    var id = ""

    //是否CMS审核马甲，是合始终显示 0否 1是
    var isCmsVest = ""

    //是否永久封禁  0-否 1-是
    var isPermanentBan = ""

    //最后一次登录时间
    var lastLoginTime = ""

    //经纬度
    var lat = ""
    /**
     * Text like lat; parse it before any numeric use.
     */
    var lng = ""

    //最后一次登录ip
    var loginIp = ""

    //旧用户id
    var oldid = ""

    //用户密码
    var password = ""

    //地址、地点
    var place = ""

    //注册时间
    var registTime = ""

    //0、web端站内 1、微信公众号 2、今日头条 3、H5 4、哔哩哔哩
    var registerSource = ""

    //注册类型：0、手机号 1、邮箱
    var registerType = ""

    //来源渠道常量：0、iOS 1、安卓手机 2、web
    var source = ""

    //账号状态   0、正常 2、禁言 3、永久封禁
    var status = ""

    //手机号
    var telephone = ""

    //账号类型，目前只有default默认账号
    var type = ""

    //解封时间
    var unbanTime = ""

    //用户账号
    var userName = ""
}
