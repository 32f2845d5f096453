/*
 * Sends the change password request from the screen to ModifyPasswordModel with the params map
 * unchanged.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ModifyPasswordModel;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyPasswordView;

import java.util.Map;

/**
 * 修改密码
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {

    private final ModifyPasswordModel model;

    public ModifyPasswordPresenter(ModifyPasswordView view) {
        attachView(view);
        // Created after attachView so getView() supplies the attached view; one final model serves
        // every call.
        model = new ModifyPasswordModel(getView());
    }

    /** 确认修改密码 */
    public void modifyPassword(Map<String, Object> params) {
        model.modifyPassword(params);
    }

}
