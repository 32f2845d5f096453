/*
 * One service account row with its follow state and fan count flag. Text fields default to empty,
 * shareLink to null, showFans to 0 and isFollow to false.
 */
package com.obbero.zijingcommentary.entity

/**
 * @description 紫荆号服务号
 */
class BauhiniaServiceEntity {
    var id: String = ""
    var userId: String = ""
    var columnId: String = ""
    var accountName: String = ""
    var nickName: String = ""
    var headPicture: String = ""
    var introduceInfo: String = ""
    var authenticationInfo: String = ""
    /** 2 蓝、3 红、4 专栏，其他紫 */
    var serviceType: String = ""
    /**
     * Nullable, unlike the other text fields, so sharing code checks it before use.
     */
    var shareLink: String? = null
    var showFans: Int = 0
    var isFollow: Boolean = false
}
