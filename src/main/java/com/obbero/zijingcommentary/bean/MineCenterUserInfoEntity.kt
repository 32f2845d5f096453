/*
 * Groups a user's profile, account and location records with third-party open IDs, and every field
 * is nullable.
 */
package com.obbero.zijingcommentary.bean

class MineCenterUserInfoEntity {
    var ipLocalMongoDTO: IpLocalMongoDTO? = null
    var wechatOpenId: String? = null
    var facebookOpenId: String? = null
    var appleOpenId: String? = null
    var userInfoDO: UserInfoDO? = null
    var userAccountDO: UserAccountDO? = null
}
