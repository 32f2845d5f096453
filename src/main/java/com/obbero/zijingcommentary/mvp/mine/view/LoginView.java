/*
 * Screen callbacks for login: phone login and third-party login both hand back an OauthTokenInfo,
 * sending a code reports an untyped result, and user details arrive through their own callback.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;

public interface LoginView extends BaseIView {

    // 发送验证码
    void sendTelephoneCode(Object obj);

    // 手机登陆(本地登陆)
    void oauthToken(OauthTokenInfo oauthToken);

    // 第三方登陆
    void otherLogin(OauthTokenInfo oauthToken);

    // 获取用户详细信息
    void getUserDetailInfo(UserDetailInfo data);
}
