/*
 * Attaches a MagazineDetailView and passes detail URLs to a MagazineDetailModel, which performs
 * the request and reports straight to the view.
 */
package com.obbero.zijingcommentary.mvp.magazine.presenter;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.magazine.model.MagazineDetailModel;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineDetailView;

public class MagazineDetailPresenter extends BasePresenter<MagazineDetailView> {
    private final MagazineDetailModel model;

    public MagazineDetailPresenter(MagazineDetailView view) {
        // Attaching before building the model lets getView() return this view for the model to
        // call back.
        attachView(view);
        model = new MagazineDetailModel(getView());
    }

    public void getMagazineDetail(@NonNull String url) {
        model.getMagazineDetail(url);
    }
}
