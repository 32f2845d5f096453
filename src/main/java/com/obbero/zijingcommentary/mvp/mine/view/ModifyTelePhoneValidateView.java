/*
 * Screen callbacks receiving raw response bodies when checking the current phone or email and when
 * sending a code.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

import okhttp3.ResponseBody;

public interface ModifyTelePhoneValidateView extends BaseIView {

    // 验证原有手机或邮箱
    void checkOriginalInfo(ResponseBody result);

    // 发送验证码
    void sendTelephoneCode(ResponseBody result);
}
