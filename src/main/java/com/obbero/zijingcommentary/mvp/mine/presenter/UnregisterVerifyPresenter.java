/*
 * Drives the account unregister verification screen: SMS requests and the unregister call both go
 * straight to UnregisterVerifyModel, which holds the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.UnregisterVerifyModel;
import com.obbero.zijingcommentary.mvp.mine.view.UnregisterVerifyView;

import java.util.Map;

public class UnregisterVerifyPresenter extends BasePresenter<UnregisterVerifyView>{

    private final UnregisterVerifyModel model;

    public UnregisterVerifyPresenter(UnregisterVerifyView view) {
        attachView(view);
        model = new UnregisterVerifyModel(getView());
    }

    /**
     * 获取验证码
     */
    public void sendSms(Map<String, Object> params) {
        model.sendSms(params);
    }

    /**
     * 注销账号
     */
    public void unregisterAccount(@NonNull String code) {
        // Only the code string reaches the model; @NonNull is an annotation, so no null check runs
        // here.
        model.unregisterAccount(code);
    }

}
