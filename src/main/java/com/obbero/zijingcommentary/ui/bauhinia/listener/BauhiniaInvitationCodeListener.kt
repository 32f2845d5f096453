package com.obbero.zijingcommentary.ui.bauhinia.listener

/**
 * @Desc:邀请码监听
 */
interface BauhiniaInvitationCodeListener {
    /**
     * 邀请码确认失去焦点监听
     * @param invitationCode
     */
    fun invitationCodeLossFocus(invitationCode :String)
}
