/*
 * Routes the login screen's requests to LoginModel: token login, SMS code sending, third party
 * login and user detail lookup, each forwarded with its arguments unchanged. No method returns a
 * value; the model, given the view here, is what can report results.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.LoginModel;
import com.obbero.zijingcommentary.mvp.mine.view.LoginView;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final LoginModel model;

    public LoginPresenter(LoginView view) {
        attachView(view);
        // The single final model is built after the view is attached.
        model = new LoginModel(getView());
    }

    /**
     * 登录接口
     */
    public void oauthToken(Map<String, Object> params) {
        model.oauthToken(params);
    }

    /**
     * 发送短信验证码
     */
    public void sendTelephoneCode(Map<String, Object> params) {
        model.sendTelephoneCode(params);
    }

    /**
     * 第三方登录接口
     */
    public void otherLogin(Map<String, Object> params) {
        model.otherLogin(params);
    }

    /**
     * 获取用户信息
     */
    public void getUserDetailInfo() {
        model.getUserDetailInfo();
    }


}
