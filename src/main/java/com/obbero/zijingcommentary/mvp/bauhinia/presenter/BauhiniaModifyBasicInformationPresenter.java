/*
 * Loads and saves the user's basic platform information by handing both calls to
 * BauhiniaModifyBasicInformationModel, which reports back through the attached view.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaModifyBasicInformationModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaModifyBasicInformationView;

import java.util.Map;

public class BauhiniaModifyBasicInformationPresenter extends BasePresenter<BauhiniaModifyBasicInformationView> {

    private final BauhiniaModifyBasicInformationModel model;

    public BauhiniaModifyBasicInformationPresenter(BauhiniaModifyBasicInformationView view) {
        super();
        this.attachView(view);
        // Created after attachView so that getView has a view to pass in.
        model = new BauhiniaModifyBasicInformationModel(this.getView());
    }

    public void getBauhiniaMyBasicInfo() {
        model.getBauhiniaMyBasicInfo();
    }

    /**
     * The params map is forwarded unchanged; this presenter does no checking of its own.
     */
    public void modifyBauhiniaMyBasic(Map<String, Object> params) {
        model.modifyBauhiniaMyBasic(params);
    }
}
