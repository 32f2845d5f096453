/*
 * Handles binding or changing a phone number in three steps: it fetches the country and area code
 * list, requests a verification code, and submits the bind request. Each method shows the load
 * dialog, starts an asynchronous call on the HuaLongXinApiSubscribe singleton, and passes the
 * result or error to the BindTelephoneView held in a final field. The dialog is closed from
 * onFinish. The class keeps no state between calls, so any ordering, such as getting a code before
 * binding, is left to the caller.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.BindTelephoneView;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @TODO 绑定或者修改手机号
 */
public class BindTelephoneModel extends BaseModel {

    /**
     * The single receiver for results, errors and dialog changes from all three requests.
     */
    private final BindTelephoneView view;

    public BindTelephoneModel(BindTelephoneView view) {
        this.view = view;
    }

    /**
     * 获取国家地区编码列表
     */
    public void getCountryCodeList() {
        view.showLoadDialog();
        // Needs no request data, and the reply arrives typed as a List of AreaCodeInfo rather than
        // as a raw ResponseBody.
        HuaLongXinApiSubscribe.getInstance().getCountryCodeList(new DefaultObserver<List<AreaCodeInfo>>() {
            @Override
            protected void onSuccess(List<AreaCodeInfo> list) {
                view.getCountryCodeList(list);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                // The dialog is closed here and not in the success or error branches, so it goes
                // away whichever way the request ends.
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param map 绑定或者修改手机号发送验证码
     */
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        // The map is wrapped by getBody, so the caller must have put every field the code request
        // needs into it already.
        HuaLongXinApiSubscribe.getInstance().sendTelephoneCode(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                view.sendTelephoneCode(data);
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
     * @param map 绑定手机号
     */
    public void bindTelephone(Map<String, Object> map) {
        view.showLoadDialog();
        // Uses the bindTelephone endpoint, while changing an existing number goes through
        // changeTelephone in ModifyTelePhoneChangeModel.
        HuaLongXinApiSubscribe.getInstance().bindTelephone(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                view.bindTelephone(data);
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
