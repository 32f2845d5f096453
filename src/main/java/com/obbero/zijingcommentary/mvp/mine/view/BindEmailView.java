/*
 * Screen callbacks receiving raw HTTP response bodies for sending an email code and for binding
 * the email.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

import okhttp3.ResponseBody;

public interface BindEmailView extends BaseIView {

    // 发送邮箱验证码
    void sendEmailCode(ResponseBody result);

    // 绑定邮箱
    void bindEmail(ResponseBody result);
}
