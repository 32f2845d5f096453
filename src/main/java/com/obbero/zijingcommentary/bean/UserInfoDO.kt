/*
 * Holds a user's profile fields as mutable strings, each starting as an empty string rather than
 * null.
 */
package com.obbero.zijingcommentary.bean

class UserInfoDO {
    var actSource = ""
    var anonymousName = ""
    var describeStr = ""
    var id = ""
    var idCard = ""
    var imgUrl = ""
    var inviteCode = ""
    var name = ""
    var nationality = ""
    var realName = ""
    var sex = ""
    var speciality = ""
    var trafficCard = ""
    var updateTime = ""
}
