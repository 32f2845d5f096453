/*
 * Carries one account's profile fields as nullable strings that default to empty, plus a follow
 * flag.
 */
package com.teltavia.basecomponent.entity.http

/**
 * As a data class, its equality, hashCode, copy and toString cover all eighteen constructor
 * properties.
 */
data class AccountInfo(

    var id: String? = "",

    var appId: String? = "",

    var userId: String? = "",

    var columnId: String? = "",

    var siteKey: String? = "",

    var serviceType: String? = "",

    var accountName: String? = "",

    var nickName: String? = "",

    var headPicture: String? = "",

    var introduceInfo: String? = "",

    var authenticationInfo: String? = "",

    var realFans: String? = "",

    var showFans: String? = "",

    var isHot: String? = "",

    var country: String? = "",

    var province: String? = "",

    var city: String? = "",

    var isFollow: Boolean = false
)
