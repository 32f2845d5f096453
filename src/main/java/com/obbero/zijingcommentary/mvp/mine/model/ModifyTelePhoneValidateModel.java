/*
 * Wraps two requests for a ModifyTelePhoneValidateView: sending an SMS code and checking the
 * original phone number. Each method shows the loading dialog, converts the map with the inherited
 * getBody and hands a DefaultObserver to the HuaLongXinApiSubscribe singleton. That observer
 * forwards the raw ResponseBody, or the error code and message, back to the view and hides the
 * dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneValidateView;

import java.util.Map;

import okhttp3.ResponseBody;

public class ModifyTelePhoneValidateModel extends BaseModel {
    /**
     * Receives every result and dialog call. It is set once in the constructor, so a null view
     * makes each request method throw at showLoadDialog.
     */
    private final ModifyTelePhoneValidateView view;

    public ModifyTelePhoneValidateModel(ModifyTelePhoneValidateView view) {
        this.view = view;
    }

    // 发送短信验证码
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        HuaLongXinApiSubscribe.getInstance().sendTelephoneCode(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.sendTelephoneCode(body);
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

    // 验证原手机号
    public void checkOriginalInfo(Map<String, Object> map) {
        view.showLoadDialog();
        HuaLongXinApiSubscribe.getInstance().checkOriginalInfo(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                // The success body is passed on unparsed, so the view decides how to read the
                // check result.
                view.checkOriginalInfo(body);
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
