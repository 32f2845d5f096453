/*
 * Connects the new phone number screen to ModifyTelePhoneChangeModel, forwarding country code
 * lookup, SMS code sending and number change requests with no checks. The presenter holds only the
 * model, so it enforces no order between sending a code and changing the number.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ModifyTelePhoneChangeModel;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneChangeView;

import java.util.Map;

/**
 * 修改手机号码
 */
public class ModifyTelePhoneChangePresenter extends BasePresenter<ModifyTelePhoneChangeView>{

    private final ModifyTelePhoneChangeModel model;

    public ModifyTelePhoneChangePresenter(ModifyTelePhoneChangeView view) {
        attachView(view);
        // The model gets the view read back after attachView.
        model = new ModifyTelePhoneChangeModel(getView());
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
     * 修改手机号
     */
    public void changeTelephone(Map<String, Object> params) {
        model.changeTelephone(params);
    }


}
