/*
 * Loads the user's platform profile by forwarding getBauhiniaMyProfile to
 * BauhiniaMyInformationModel; it offers no save call.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaMyInformationModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMyInformationView;

public class BauhiniaMyInformationPresenter extends BasePresenter<BauhiniaMyInformationView> {

    private final BauhiniaMyInformationModel model;

    public BauhiniaMyInformationPresenter(BauhiniaMyInformationView view) {
        super();
        this.attachView(view);
        // Created after attachView, so getView supplies the attached view.
        model = new BauhiniaMyInformationModel(this.getView());
    }

    public void getBauhiniaMyProfile() {
        model.getBauhiniaMyProfile();
    }
}
