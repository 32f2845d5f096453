/*
 * Forwards verification code and set password requests from the account password screen to
 * SetAccountPasswordModel. No state beyond the model is kept, so no call order is enforced here.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.SetAccountPasswordModel;
import com.obbero.zijingcommentary.mvp.mine.view.SetAccountPasswordView;

import java.util.Map;

public class SetAccountPasswordPresenter extends BasePresenter<SetAccountPasswordView>{

    private final SetAccountPasswordModel model;

    public SetAccountPasswordPresenter(SetAccountPasswordView view) {
        attachView(view);
        model = new SetAccountPasswordModel(getView());
    }

    /**
     * 设置账号密码接口
     */
    public void modifyPassword(Map<String, Object> params) {
        // Named modifyPassword but served by SetAccountPasswordModel; params pass through
        // unchanged.
        model.modifyPassword(params);
    }

    /**
     * 获取验证码
     */
    public void sendTelephoneCode(Map<String, Object> params) {
        model.sendTelephoneCode(params);
    }

}
