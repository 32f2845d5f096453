/*
 * Backs the profile editing screen. It loads the current platform profile, saves changes from a
 * params map and checks an invitation code, forwarding each unchanged to
 * BauhiniaModifyMyInformationModel.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaModifyMyInformationModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaModifyMyInformationView;

import java.util.Map;

public class BauhiniaModifyMyInformationPresenter extends BasePresenter<BauhiniaModifyMyInformationView> {

    private final BauhiniaModifyMyInformationModel model;

    public BauhiniaModifyMyInformationPresenter(BauhiniaModifyMyInformationView view) {
        super();
        this.attachView(view);
        // attachView must precede this line, since the model takes its view from getView.
        model = new BauhiniaModifyMyInformationModel(this.getView());
    }

    public void getBauhiniaMyProfile() {
        model.getBauhiniaMyProfile();
    }

    public void modifyBauhiniaPlatformInfo(Map<String, Object> params) {
        model.modifyBauhiniaPlatformInfo(params);
    }

    /**
     * Offers the same invitation-code check as the apply presenter, routed through this screen's
     * own model.
     */
    public void checkInvitationCode(String invitationCode) {
        model.checkInvitationCode(invitationCode);
    }
}
