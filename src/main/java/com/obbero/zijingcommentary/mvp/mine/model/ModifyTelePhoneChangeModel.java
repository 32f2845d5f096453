/*
 * Runs the change-phone-number flow: it loads country and area codes, sends a verification code,
 * and submits the new number. Each method shows the load dialog, calls the HuaLongXinApiSubscribe
 * singleton asynchronously, forwards the result or error to the ModifyTelePhoneChangeView, and
 * hides the dialog in onFinish. No state is kept between steps, so the caller must carry the area
 * code, new number and code from one request to the next.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneChangeView;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @TODO 更换手机号
 */
public class ModifyTelePhoneChangeModel extends BaseModel {

    private final ModifyTelePhoneChangeView view;

    public ModifyTelePhoneChangeModel(ModifyTelePhoneChangeView view) {
        this.view = view;
    }

    /**
     * 获取国家地区编码列表
     */
    public void getCountryCodeList() {
        view.showLoadDialog();
        // Takes no input, and the reply arrives typed as a List of AreaCodeInfo for the view to
        // display.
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
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param map 更换手机号发送验证码
     */
    public void sendTelephoneCode(Map<String, Object> map) {
        view.showLoadDialog();
        // This endpoint is shared with the login, bind and forgotten-password models, so the map
        // must carry whatever marks this request as a number change.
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
     * @param params 更换手机号
     */
    public void changeTelephone(Map<String, Object> params) {
        view.showLoadDialog();
        // Uses changeTelephone rather than bindTelephone, and the raw ResponseBody is left to the
        // view to read.
        HuaLongXinApiSubscribe.getInstance().changeTelephone(getBody(params), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                view.changeTelephone(data);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                // Closing the dialog here covers both the success and error outcomes of the change
                // request.
                view.hideLoadDialog();
            }
        });
    }
}
