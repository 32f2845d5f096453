/*
 * Fetches a magazine tree for one period through WebSiteApiSubscribe and reports to the view it
 * was built with. On success the view gets the MagazineResponse, and on error it gets the code and
 * message.
 */
package com.obbero.zijingcommentary.mvp.magazine.model;

import com.obbero.zijingcommentary.bean.magazine.MagazineResponse;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineChildView;

public class MagazineChildModel {
    private final MagazineChildView view;

    public MagazineChildModel(MagazineChildView view) {
        this.view = view;
    }

    public void getMagazineList(String periodId) {
        // The loading dialog opens before the request starts, and only onFinish closes it; the
        // success and error callbacks never hide it themselves.
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().getMagazineTree(periodId, new DefaultObserver<MagazineResponse>() {
            @Override
            protected void onSuccess(MagazineResponse response) {
                view.getMagazineList(response);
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
