/*
 * Issues three independent startup requests to three different API subscribers: the column list,
 * the user's info and the start-page ads. Each result or failure message goes to its own
 * SplashView method, and failures pass only the message, so the code is dropped. The methods share
 * no state except the view, so they can be called in any order.
 */
package com.obbero.zijingcommentary.mvp.main.model;

import com.obbero.zijingcommentary.bean.SplashAdInfo;
import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.SimtraconverterSubscribe;
import com.obbero.zijingcommentary.http.subscribe.ZiJingNewsApiSubscribe;
import com.obbero.zijingcommentary.mvp.main.view.SplashView;

import java.util.List;

public class SplashModel {
    private final SplashView view;

    public SplashModel(SplashView view) {
        this.view = view;
    }

    public void getColumnList() {
        // Unlike the other two requests, this one opens no loading dialog, and its onFinish is
        // empty, so the column fetch shows no loading state.
        ZiJingNewsApiSubscribe.getInstance().getColumnList(new DefaultObserver<ColumnResponse>() {
            @Override
            protected void onSuccess(ColumnResponse response) {
                view.getColumnList(response);
            }

            @Override
            protected void onError(int code, String msg) {
                view.getColumnFail(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    public void getUserInfo() {
        // The dialog is shown here and hidden in onFinish; getStartPage uses the same show and
        // hide pair on the same view.
        view.showLoadDialog();
        HuaLongXinApiSubscribe.getInstance().getUserInfo(new DefaultObserver<UserInfoEntity>() {
            @Override
            protected void onSuccess(UserInfoEntity entity) {
                view.getUserInfo(entity);
            }

            @Override
            protected void onError(int code, String msg) {
                view.getUserInfoFail(msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    public void getStartPage() {
        view.showLoadDialog();
        SimtraconverterSubscribe.getInstance().getStartPage(new DefaultObserver<List<SplashAdInfo>>() {
            @Override
            protected void onSuccess(List<SplashAdInfo> adInfos) {
                view.getStartPage(adInfos);
            }

            @Override
            protected void onError(int code, String msg) {
                view.getStartPageFail(msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
