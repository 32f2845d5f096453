/*
 * Supports the forgotten-password flow: it fetches country and area codes, sends an SMS
 * verification code, and resets the password. Each method shows the load dialog, calls the
 * HuaLongXinApiSubscribe singleton asynchronously, hands the result or error to the
 * ForgetPasswordView, and closes the dialog in onFinish. The class holds nothing but the view, so
 * the caller must carry the chosen area code, phone number and received code into the later
 * requests.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ForgetPasswordView;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @TODO 忘记密码
 */
public class ForgetPasswordModel extends BaseModel {

    private final ForgetPasswordView view;

    public ForgetPasswordModel(ForgetPasswordView view) {
        this.view = view;
    }

    /**
     * 获取国家地区编码列表
     */
    public void getCountryCodeList() {
        view.showLoadDialog();
        // Takes no input, and the codes arrive as a List of AreaCodeInfo for the view to present.
        HuaLongXinApiSubscribe.getInstance().getCountryCodeList(new DefaultObserver<List<AreaCodeInfo>>() {
            @Override
            protected void onSuccess(List<AreaCodeInfo> list) {
                view.getCountryCodeList(list);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param map 忘记密码发送验证码
     */
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        // This is the same sendTelephoneCode endpoint that the login, bind and change-number
        // models use. The map contents are the only request data, so they alone separate this case
        // from the others.
        HuaLongXinApiSubscribe.getInstance().sendTelephoneCode(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.sendTelephoneCode(body);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param map 忘记密码重置密码
     */
    public void resetPassword(Map<String, Object> map) {
        view.showLoadDialog();
        // Calls the forgetPassword endpoint, and the view receives only an untyped Object, so its
        // handling can rely on little beyond success or the error path.
        HuaLongXinApiSubscribe.getInstance().forgetPassword(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.resetPassword(data);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                // Hidden from onFinish so that the dialog closes whether the reset succeeds or
                // fails.
                view.hideLoadDialog();
            }
        });
    }
}
