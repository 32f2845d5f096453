/*
 * Holds user identity, contact and auth fields; strings default to empty, ipLocal and gender to
 * null.
 */
package com.teltavia.circlecomponent.bean

import com.teltavia.dbcomponent.entity.type.Gender

class UserInfoEntity {
    var userId: String = ""
    var unionId: String = ""
    var nickName: String = ""
    var sessionId: String = ""
    var token: String = ""

    var telephone: String = ""
    var email: String = ""
    var avatar: String = ""

    var authStatus = 0
    var authenticated = false
    var register = false
    var ipLocal: String? = null
        /**
         * Setter is private, so code outside the class can only read it.
         */
        private set
    var gender: Gender? = null
}
