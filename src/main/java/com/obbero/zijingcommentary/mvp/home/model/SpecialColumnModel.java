/*
 * Fetches a special-column listing over HTTP, parses the JSON body into a SpecialColumnResponse
 * with Gson and passes it to the view. A loading dialog is shown while the request runs.
 */
package com.obbero.zijingcommentary.mvp.home.model;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.bean.home.SpecialColumnResponse;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.home.view.SpecialColumnView;

import java.util.HashMap;

public class SpecialColumnModel {
    private final SpecialColumnView view;

    public SpecialColumnModel(SpecialColumnView view) {
        this.view = view;
    }

    public void getColumnList(String columnIdArray) {
        view.showLoadDialog();
        // columnIdArray is handed to OkHttpUtils.get as the request target, with an empty
        // parameter map. Dismissing the dialog sits in onFinish, not in the success or error
        // branch.
        OkHttpUtils.getInstance().get(columnIdArray, new HashMap<>(), new OkHttpListener() {
            @Override
            public void onSuccess(String result) {
                view.getColumnList(new Gson().fromJson(result, SpecialColumnResponse.class));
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
}
