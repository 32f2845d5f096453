/*
 * Backs the set-account-password flow with two requests: sending an SMS code and submitting the
 * new password. Both show the view's loading dialog, convert the map with getBody and call the
 * HuaLongXinApiSubscribe singleton. Each returns the raw ResponseBody or the error to the view and
 * hides the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.SetAccountPasswordView;

import java.util.Map;

import okhttp3.ResponseBody;

public class SetAccountPasswordModel extends BaseModel {
    private final SetAccountPasswordView view;

    public SetAccountPasswordModel(SetAccountPasswordView view) {
        this.view = view;
    }

    // 发送短信验证码
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        // Same sendTelephoneCode request as the phone-change and unregister models; only the
        // receiving view differs.
        HuaLongXinApiSubscribe.getInstance().sendTelephoneCode(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.sendTelephoneCode(body);
            }

            @Override
            protected void onError(int code, String message) {
                // Error code and message go to requestFailed, which both requests here share.
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 设置账号密码
    public void modifyPassword(Map<String, Object> map) {
        view.showLoadDialog();
        // Although the method is named modifyPassword, it calls firstSetPassword on the API and
        // reports back through view.modifyPassword.
        HuaLongXinApiSubscribe.getInstance().firstSetPassword(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.modifyPassword(body);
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
