/*
 * Downloads magazine detail JSON from a caller-supplied URL with OkHttpUtils and parses it into a
 * MagazineDetailResponse through OkHttpResolver. It then passes either the parsed data or the
 * error code and message to its view, and hides the loading dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.magazine.model;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.bean.magazine.MagazineDetailResponse;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.resolver.OkHttpResolver;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineDetailView;

public class MagazineDetailModel {
    private final MagazineDetailView view;

    public MagazineDetailModel(MagazineDetailView view) {
        this.view = view;
    }

    public void getMagazineDetail(@NonNull String url) {
        view.showLoadDialog();
        OkHttpUtils.getInstance().get(url, new OkHttpListener() {
            @Override
            public void onSuccess(String result) {
                // The raw string is parsed inside the success callback, and only resolver.data
                // goes to the view, not the whole resolver.
                OkHttpResolver<MagazineDetailResponse> resolver = new OkHttpResolver<>(result, MagazineDetailResponse.class);
                view.getMagazineDetail(resolver.data);
            }

            @Override
            public void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            public void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

}
