/*
 * Bridges the phone binding screen to BindTelephoneModel, forwarding country code lookup, SMS code
 * sending and binding requests with no changes or checks of its own. The presenter keeps no state
 * besides the model, so call order is left to the screen.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.BindTelephoneModel;
import com.obbero.zijingcommentary.mvp.mine.view.BindTelephoneView;

import java.util.Map;

public class BindTelephonePresenter extends BasePresenter<BindTelephoneView>{

    private final BindTelephoneModel model;

    public BindTelephonePresenter(BindTelephoneView view) {
        attachView(view);
        // The model is built once, after the view is attached, and reused for every request.
        model = new BindTelephoneModel(getView());
    }

    /**
     * 获取国家编码列表
     */
    public void getCountryCodeList() {
        model.getCountryCodeList();
    }

    /**
     * 发送短信验证码
     */
    public void sendTelephoneCode(Map<String, Object> params) {
        model.sendTelephoneCode(params);
    }

    /**
     * 绑定手机号
     */
    public void bindTelephone(Map<String, Object> params) {
        model.bindTelephone(params);
    }


}
