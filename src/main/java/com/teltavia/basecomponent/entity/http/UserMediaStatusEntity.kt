package com.teltavia.basecomponent.entity.http

/**
 * The user's media (publisher) authentication status.
 */
class UserMediaStatusEntity {
    var status: Int = -1
    var mediaUrl: String? = ""
    var mediaAuthUrl: String? = ""
}
