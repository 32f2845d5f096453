/*
 * Attaches a SplashView and exposes the splash model's three startup requests as one-line
 * delegates.
 */
package com.obbero.zijingcommentary.mvp.main.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.main.model.SplashModel;
import com.obbero.zijingcommentary.mvp.main.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {
    private final SplashModel model;

    public SplashPresenter(SplashView view) {
        attachView(view);
        // The model is built after attachView, so getView() returns the view passed in.
        model = new SplashModel(getView());
    }

    public void getColumnList() {
        model.getColumnList();
    }

    public void getUserInfo() {
        model.getUserInfo();
    }

    public void getStartPage() {
        model.getStartPage();
    }
}
