/*
 * Lists the users being followed, each with id, avatar and nickname; the list starts null, entry
 * fields empty.
 */
package com.teltavia.usercomponent.ui.databean

import com.teltavia.basecomponent.base.BaseEntity

/**
 * 用户关注那些用户的实体类
 */
class UserFocusBean : BaseEntity() {
    var pageResults: List<FocusBean>? = null

    class FocusBean {
        var followedUserId: String? = ""

        var followerUserAvatar: String? = ""

        var followedUserNickName: String? = ""

        var id: String? = ""
    }
}
