/*
 * Changes the user's nickname by building the request map itself and sending it to the shared
 * modifyNameAvatar endpoint, with the dialog and callbacks handled the same way as in the other
 * models.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyNicknameView;

import java.util.HashMap;
import java.util.Map;

public class ModifyNicknameModel extends BaseModel {

    private final ModifyNicknameView view;

    public ModifyNicknameModel(ModifyNicknameView view) {
        this.view = view;
    }

    /**
     * 修改昵称
     */
    public void modifyName(@NonNull String nickname) {
        // For the nickname Tom, the map becomes userModifyType NAME and modifyName Tom before
        // getBody wraps it. The NAME value is fixed for every request sent from this class.
        Map<String, Object> params = new HashMap<>();
        params.put("userModifyType", "NAME");
        params.put("modifyName", nickname);
        view.showLoadDialog();
        HuaLongXinApiSubscribe.getInstance().modifyNameAvatar(getBody(params), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The reply is untyped, so the view must already hold the new name if it wants to
                // display it.
                view.modifyNickname(data);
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
