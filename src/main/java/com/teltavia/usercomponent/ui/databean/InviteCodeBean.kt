/*
 * Holds the user's invite code, the invited user count, a canSaveCode flag and the share link
 * texts.
 */
package com.teltavia.usercomponent.ui.databean

class InviteCodeBean {
    var canSaveCode: Boolean = false
    var myCode: String? = null  // 我的邀请码
    var invitedUserCount: Int = 0

    // 下面几个数据为分享需要
    var shareUrl: String? = null
    var shareTitle: String? = null
    var shareDescription: String? = null
    var inviteFlowUrl: String? = null



}
