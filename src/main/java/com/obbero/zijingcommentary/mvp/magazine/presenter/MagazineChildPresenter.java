/*
 * Attaches a MagazineChildView and forwards period requests to a MagazineChildModel, which
 * performs the network call and reports to the view directly.
 */
package com.obbero.zijingcommentary.mvp.magazine.presenter;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.magazine.model.MagazineChildModel;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineChildView;

public class MagazineChildPresenter extends BasePresenter<MagazineChildView> {
    private final MagazineChildModel model;

    public MagazineChildPresenter(MagazineChildView view) {
        // attachView must run before the model is built, so that getView() hands the model this
        // attached view.
        attachView(view);
        model = new MagazineChildModel(getView());
    }

    public void getMagazineList(@NonNull String periodId) {
        model.getMagazineList(periodId);
    }

}
