/*
 * Screen callbacks receiving raw response bodies for sending a verification code and for changing
 * the password.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

import okhttp3.ResponseBody;

public interface SetAccountPasswordView extends BaseIView {

    // 发送验证码
    void sendTelephoneCode(ResponseBody result);

    // 修改密码
    void modifyPassword(ResponseBody result);
}
