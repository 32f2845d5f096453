/*
 * Runs the account-cancellation requests for an UnregisterVerifyView: sendSms asks for an SMS
 * code, and unregisterAccount submits a verification code. Each shows the loading dialog and
 * passes a DefaultObserver to the HuaLongXinApiSubscribe singleton. The observer forwards the raw
 * ResponseBody or the error to the view and hides the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.UnregisterVerifyView;

import java.util.Map;

import okhttp3.ResponseBody;

public class UnregisterVerifyModel extends BaseModel {
    private final UnregisterVerifyView view;

    public UnregisterVerifyModel(UnregisterVerifyView view) {
        this.view = view;
    }

    // 发送短信验证码
    public void sendSms(Map<String,Object> map) {
        view.showLoadDialog();
        // Uses the same sendTelephoneCode request as the other models, with the map converted by
        // getBody.
        HuaLongXinApiSubscribe.getInstance().sendTelephoneCode(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.sendSms(body);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 注销账号
    public void unregisterAccount(String verifyCode) {
        view.showLoadDialog();
        // The code is passed as a plain String rather than a map, so getBody is not used for this
        // request.
        HuaLongXinApiSubscribe.getInstance().unregisterAccount(verifyCode, new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.unregisterAccount(body);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
