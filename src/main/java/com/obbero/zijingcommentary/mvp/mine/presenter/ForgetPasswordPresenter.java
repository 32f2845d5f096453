/*
 * Drives the password reset screen by handing country code, SMS code and reset requests to
 * ForgetPasswordModel as given. It holds only the model, so no call order is enforced here, and no
 * method returns a value.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ForgetPasswordModel;
import com.obbero.zijingcommentary.mvp.mine.view.ForgetPasswordView;

import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    private final ForgetPasswordModel model;

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        attachView(view);
        // The model is created once per presenter, after the view is attached.
        model = new ForgetPasswordModel(getView());
    }

    /** 获取国家编码列表 */
    public void getCountryCodeList() {
        model.getCountryCodeList();
    }

    /** 发送短信验证码 */
    public void sendTelephoneCode(Map<String, Object> params) {
        model.sendTelephoneCode(params);
    }

    /** 重置密码 */
    public void resetPassword(Map<String, Object> params) {
        model.resetPassword(params);
    }


}
