/*
 * Sends a password change request built by the caller and reports the result or error to
 * ModifyPasswordView, showing the load dialog until onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyPasswordView;

import java.util.Map;

public class ModifyPasswordModel extends BaseModel {

    private final ModifyPasswordView view;

    public ModifyPasswordModel(ModifyPasswordView view) {
        this.view = view;
    }

    /**
     * 修改密码
     */
    public void modifyPassword(Map<String, Object> body) {
        view.showLoadDialog();
        // The caller supplies the whole map, which getBody wraps and sends without any checks
        // here. On success the view receives only an untyped Object.
        HuaLongXinApiSubscribe.getInstance().modifyPassword(getBody(body), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.modifyPassword(data);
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
