/*
 * Supplies the current user's profile to MineView, reading the local database first and falling
 * back to the network only when no stored row exists. The network path shows the load dialog,
 * calls HuaLongXinApiSubscribe.getUserInfo, forwards the entity or the error, and closes the
 * dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.MineView;

public class MineModel extends BaseModel {

    private final MineView view;

    public MineModel(MineView view) {
        this.view = view;
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        // When a stored row exists, it is returned at once and no request is made. The dialog is
        // never shown, and the cached data is not refreshed by this method.
        if (UserInfoDML.getInstance().isExistData()) {
            view.getUserInfo(UserInfoDML.getInstance().querySingleFieldEntity());
            return;
        }
        view.showLoadDialog();
        // This request runs only when the database holds no user data. The fetched entity goes to
        // the view but is not written to UserInfoDML here.
        HuaLongXinApiSubscribe.getInstance().getUserInfo(new DefaultObserver<UserInfoEntity>() {
            @Override
            protected void onSuccess(UserInfoEntity data) {
                view.getUserInfo(data);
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
