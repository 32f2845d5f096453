/*
 * Stores one user's profile and session data: ids, token, contact details, avatar, media and auth
 * fields, with enums for gender, type and media status.
 */
package com.teltavia.dbcomponent.entity

import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.entity.type.UserMediaStatus
import com.teltavia.dbcomponent.entity.type.UserType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity 
class UserEntity {
    /**
     * The assignable id defaults to 1, so puts of default objects keep a single user row that each
     * one replaces.
     */
    @Id(assignable = true)
    var id: Long = 1
    var authStatus: Int = 0
    var authenticated: Boolean = false
    var gender: Gender? = null
    /**
     * Code outside this class can read ipLocal but not assign it, and it starts null.
     */
    var ipLocal: String? = null
        private set
    var mediaStatus: UserMediaStatus? = null
    var register: Boolean = false
    var userType: UserType? = null
    var userId: String = ""
    var unionId: String = ""
    var nickname: String = ""
    var sessionId: String = ""
    var token: String = ""
    var telephone: String = ""
    var email: String = ""
    var avatar: String? = ""
    var mediaUrl: String = ""
    var mediaAuthUrl: String = ""
    var hasPwd: String = ""
}
