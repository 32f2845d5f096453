/*
 * Bridges the email binding screen to BindEmailModel: the screen calls these methods and each
 * forwards its argument unchanged to the model, which was handed the view at construction.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.BindEmailModel;
import com.obbero.zijingcommentary.mvp.mine.view.BindEmailView;

import java.util.Map;

public class BindEmailPresenter extends BasePresenter<BindEmailView>{

    private final BindEmailModel model;

    public BindEmailPresenter(BindEmailView view) {
        attachView(view);
        // getView() is read after attachView(view), so the model gets the view the base class now
        // holds.
        model = new BindEmailModel(getView());
    }

    /**
     * 发送邮箱验证码
     */
    public void sendEmailCode(@NonNull String emailName) {
        model.sendEmailCode(emailName);
    }

    /**
     * 绑定邮箱接口
     */
    public void bindEmail(Map<String, Object> params) {
        model.bindEmail(params);
    }


}
