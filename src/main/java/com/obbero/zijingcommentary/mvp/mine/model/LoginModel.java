/*
 * Covers sign-in: account login, sending a login SMS code, third-party login, and loading the
 * user's completed profile. Every method follows the same shape: it shows the load dialog, makes
 * an asynchronous call on the HuaLongXinApiSubscribe singleton, passes the typed result or the
 * error to the LoginView, and hides the dialog in onFinish. getUserDetailInfo takes no arguments,
 * so it identifies the user only through state held outside this class, which is why callers
 * normally run it after a login has succeeded.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.LoginView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @TODO 登录
 */
public class LoginModel extends BaseModel {

    /**
     * The one receiver for all four requests, and it is never replaced after construction.
     */
    private final LoginView view;

    public LoginModel(LoginView view) {
        this.view = view;
    }

    /**
     * @param map 登录
     */
    public void oauthToken(Map<String, Object> map) {
        view.showLoadDialog();
        // The login map is passed as it is, not through getBody, and the reply is parsed into an
        // OauthTokenInfo.
        HuaLongXinApiSubscribe.getInstance().oauthToken(map, new DefaultObserver<OauthTokenInfo>() {
            @Override
            protected void onSuccess(OauthTokenInfo data) {
                view.oauthToken(data);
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
     * @param map 登录发送验证码
     */
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        // Unlike the two login calls, this request wraps its map with getBody.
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
     * @param map 第三方登录
     */
    public void otherLogin(Map<String, Object> map) {
        view.showLoadDialog();
        // Third-party login also sends a raw map and returns the same OauthTokenInfo type as
        // oauthToken, so the view can treat both results alike.
        HuaLongXinApiSubscribe.getInstance().otherLogin(map, new DefaultObserver<OauthTokenInfo>() {
            @Override
            protected void onSuccess(OauthTokenInfo data) {
                view.otherLogin(data);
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
     * 获取用户完善信息
     */
    public void getUserDetailInfo() {
        view.showLoadDialog();
        // Sends no parameters, and the result arrives as a UserDetailInfo rather than as a raw
        // body.
        HuaLongXinApiSubscribe.getInstance().getUserDetailInfo(new DefaultObserver<UserDetailInfo>() {
            @Override
            protected void onSuccess(UserDetailInfo data) {
                view.getUserDetailInfo(data);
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
