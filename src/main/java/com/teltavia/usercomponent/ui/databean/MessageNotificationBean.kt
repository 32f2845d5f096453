/*
 * A message center entry extending BaseEntity. Every property starts null, and only status is
 * declared var, so it is the one field Kotlin code can change after creation.
 */
package com.teltavia.usercomponent.ui.databean

import com.teltavia.basecomponent.base.BaseEntity

/**
 * 消息中心
 */
class MessageNotificationBean : BaseEntity() {

    /**
     * Declared val with a null initializer, like every other field except status.
     */
    val appId: String? = null
    /**
     * 消息内容
     */
    val content: String? = null
    /**
     * 创建人
     */
    val creator: String? = null
    /**
     * 系统消息id
     */
    val id: String? = null
    /**
     * 消息正文
     */
    val message: String? = null
    /**
     * 消息分组
     */
    val messageType: String? = null
    /**
     * 消息标题
     */
    val name: String? = null
    /**
     * 消息推送时间
     */
    val notificationTime: String? = null
    /**
     * 理由
     */
    val reason: String? = null
    /**
     * 是否已读标识
     */
    var status: String? = null
    /**
     * 消息类型
     */
    val type: String? = null
    /**
     * 用户id
     */
    val userId: String? = null

}
