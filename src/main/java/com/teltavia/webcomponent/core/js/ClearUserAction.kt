/*
 * Resets a user entity in place to a cleared state: id 1 and empty avatar, nickname, telephone and
 * token.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.dbcomponent.entity.UserEntity

internal object ClearUserAction : (UserEntity) -> Unit {
    override fun invoke(user: UserEntity) {
        user.apply {
            id = 1L
            avatar = ""
            nickname = ""
            telephone = ""
            token = ""
        }
    }
}
