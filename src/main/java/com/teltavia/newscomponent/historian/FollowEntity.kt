/*
 * Result holder for a follow action, with outcome, point and status.
 */
package com.teltavia.newscomponent.historian

data class FollowEntity(
    /**
     * 是否关注成功
     */
    var isSuccess: Boolean = false,
    var point: String = "",
    /**
     * 获取当前状态
     */
    var status: String = ""
)
