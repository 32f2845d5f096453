package com.obbero.zijingcommentary.listener.bauhinia;

/**
 * 功    能：登陆邀请码处理接口
 */

public interface BauhiniaInvitationCodeListener {

    /**
     * 邀请码失去焦点
     *
     * @param invitationCode 邀请码
     */
    void invitationCodeLossFocus(String invitationCode);
}
