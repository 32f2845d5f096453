/*
 * Screen callbacks reporting untyped results for sending an SMS and for deleting the account.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

public interface UnregisterVerifyView extends BaseIView {

    // 发短信
    void sendSms(Object obj);

    // 注销账号
    void unregisterAccount(Object obj);
}
