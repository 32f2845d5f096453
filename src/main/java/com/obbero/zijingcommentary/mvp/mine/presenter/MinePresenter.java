/*
 * Hands the profile screen's user info request to MineModel, built with the attached view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.MineModel;
import com.obbero.zijingcommentary.mvp.mine.view.MineView;

public class MinePresenter extends BasePresenter<MineView>{

    private final MineModel model;

    public MinePresenter(MineView view) {
        attachView(view);
        model = new MineModel(getView());
    }

    /** 获取用户信息 */
    public void getUserInfo() {
        // Takes no arguments; what to load is left to the model.
        model.getUserInfo();
    }
}
