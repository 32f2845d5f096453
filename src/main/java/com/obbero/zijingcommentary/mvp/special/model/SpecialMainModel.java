/*
 * Fetches the newest famous-artist list and forwards the outcome to the view given at
 * construction. The request first shows the view's loading dialog. It then passes the list to the
 * view on success, or passes an error code and message to requestFailed. The dialog is hidden
 * again in onFinish.
 */
package com.obbero.zijingcommentary.mvp.special.model;

import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.mvp.special.view.SpecialMainView;

import java.util.List;
import java.util.Map;

public class SpecialMainModel {

    private final SpecialMainView view;

    public SpecialMainModel(SpecialMainView view) {
        this.view = view;
    }

    public void getFamousArtistNewList(Map<String, Object> map) {
        // The dialog is shown before the request starts and is hidden again only in onFinish
        // below.
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().getFamousArtistNewList(map, new DefaultObserver<List<SpecialMainInfo>>() {
            @Override
            protected void onSuccess(List<SpecialMainInfo> data) {
                view.getFamousArtistNewList(data);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
