package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 * Description: 用户相关bean类
 */

/**
 * 用户消息bean
 */
data class UserMessageBean(
    val id: String,
    val senderUserAvatar: String?,
    val senderUserNickname: String?,
    val type: String?,
    val content: String?,
    val readStatus: String?,
    val createTime: String?
): Serializable
