/*
 * Forwards SMS code and original phone check requests from the verification screen to
 * ModifyTelePhoneValidateModel, which holds the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ModifyTelePhoneValidateModel;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneValidateView;

import java.util.Map;

/**
 * 修改手机号验证页
 */
public class ModifyTelePhoneValidatePresenter extends BasePresenter<ModifyTelePhoneValidateView> {

    private final ModifyTelePhoneValidateModel model;

    public ModifyTelePhoneValidatePresenter(ModifyTelePhoneValidateView view) {
        attachView(view);
        // Built once after attachView, so getView() gives the model the attached view.
        model = new ModifyTelePhoneValidateModel(getView());
    }


    /**
     * 发送短信验证码
     */
    public void sendTelephoneCode(Map<String, Object> params) {
        model.sendTelephoneCode(params); }

    /**
     * 核对原手机信息
     */
    public void checkOriginalInfo(Map<String, Object> params) {
        // params go on unchanged; this class does not require a code to have been sent first.
        model.checkOriginalInfo(params); }


}
