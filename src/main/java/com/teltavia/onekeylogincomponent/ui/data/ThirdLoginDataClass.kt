/*
 * Holds one user account record built only from required constructor arguments, with no defaults.
 * It repeats the user fields of LoginResponse and adds account metadata such as creator, updator,
 * ids and timestamps.
 */
package com.teltavia.onekeylogincomponent.ui.data

/**
 * This is a plain class rather than a data class, so equality is by reference. Here authenticated
 * is read-only, while isAuthenticated stays mutable.
 */
class ThirdLoginDataClass(
    var accountType: String,
    var appid: Int,
    var authStatus: String,
    val authenticated: Boolean,
    var createTime: String,
    var creator: String,
    var creatorId: Int,
    var describe: String,
    var email: String,
    var gender: Int,
    var hasPwd: String,
    var homeId: String,
    var homeLogo: String,
    var homeName: String,
    var id: Int,
    var imgUrl: String,
    var index: Int,
    var isAuthenticated: Boolean,
    var loginType: Int,
    var nickName: String,
    var phone: String,
    var point: String,
    var registerType: String,
    var token: String,
    var updateTime: String,
    var updator: String,
    var updatorId: Int,
    var userId: String,
    var userType: String,
    var xhlResponseCiphertext: String,
    var isParty: Boolean
)
