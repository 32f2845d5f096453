package com.teltavia.usercomponent.ui.databean

/**
 * 用户未完成任务数量和邀请人填写邀请码未审核
 */
class UndoneTaskMessageEntity {
    /**
     * 未完成的任务数量
     */
    var taskMessageShow: String? = ""

    /**
     * 填写的邀请码信息
     */
    var inviteMessage: String? = ""
}
