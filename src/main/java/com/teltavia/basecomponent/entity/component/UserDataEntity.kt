/*
 * Holds the basic session and profile values kept for a user.
 */
package com.teltavia.basecomponent.entity.component

data class UserDataEntity(
    var sessionId: String,
    var token: String,
    var nickname: String,
    var portrait: String,
    var phone: String)
