/*
 * Loads column data for a ColumnView in two ways: a raw HTTP GET whose response text goes to the
 * view unparsed, and a typed call through WebSiteApiSubscribe that yields a list of
 * ColumnChildObject. Each shows the loading dialog before its request, reports failures through
 * requestFailed with code and message, and hides the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.home.prsenter;

import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.home.view.ColumnView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnModel {

    private final ColumnView view;

    public ColumnModel(ColumnView view) {
        this.view = view;
    }

    public void getColumnList(String columnIdArray) {
        view.showLoadDialog();
        OkHttpUtils.getInstance().get(columnIdArray, new HashMap<>(), new OkHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Unlike SpecialColumnModel, the body is not parsed here; the view receives the
                // raw string and must decode it.
                view.getColumnList(result);
            }

            @Override
            public void onError(int code, String throwable) {
                view.requestFailed(code, throwable);
            }

            @Override
            public void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    public void getAppPublishNewsList(Map<String, Object> customizeMap) {
        view.showLoadDialog();
        // customizeMap is passed unchanged to getAppPublishNewsList; this class adds no parameters
        // of its own.
        WebSiteApiSubscribe.getInstance().getAppPublishNewsList(customizeMap, new DefaultObserver<List<ColumnChildObject>>() {
            @Override
            protected void onSuccess(List<ColumnChildObject> response) {
                view.getAppPublishNewsList(response);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
