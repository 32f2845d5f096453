/*
 * Sends an email verification code, then submits a request to bind or change the email, and passes
 * each server reply to the BindEmailView given at construction. Both methods work the same way:
 * they show the load dialog, start an asynchronous call on the HuaLongXinApiSubscribe singleton,
 * pass a success or an error to the view, and hide the dialog in onFinish. The usual order is
 * sendEmailCode first, then bindEmail with the code the user received, but this class does not
 * enforce that order.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.BindEmailView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @TODO 绑定或者修改邮箱
 */
public class BindEmailModel extends BaseModel {

    /**
     * Target of every callback, including replies that arrive after the calling method has
     * returned.
     */
    private final BindEmailView view;

    public BindEmailModel(BindEmailView view) {
        this.view = view;
    }

    /**
     * @param email 邮箱
     *              发送邮件验证码
     */
    public void sendEmailCode(final String email) {
        view.showLoadDialog();
        // The email goes to the API as a plain String argument, with no map and no getBody
        // wrapping.
        HuaLongXinApiSubscribe.getInstance().sendEmailCode(email, new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                view.sendEmailCode(data);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                // The dialog is hidden only here and never in onSuccess or onError, so it closes
                // on either outcome as long as DefaultObserver invokes onFinish.
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param map 绑定或者修改邮箱
     */
    public void bindEmail(Map<String, Object> map) {
        view.showLoadDialog();
        // Unlike sendEmailCode, this call wraps the caller's map with the inherited getBody before
        // it sends the request.
        HuaLongXinApiSubscribe.getInstance().changeEmail(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                view.bindEmail(data);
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
}
