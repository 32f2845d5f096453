/*
 * Exposes the apply screen's two actions, entering the platform and checking an invitation code,
 * by forwarding each straight to BauhiniaApplyModel; results reach the view through the model, not
 * through return values.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaApplyModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaApplyView;

import java.util.Map;

public class BauhiniaApplyPresenter extends BasePresenter<BauhiniaApplyView> {

    private final BauhiniaApplyModel model;

    public BauhiniaApplyPresenter(BauhiniaApplyView view) {
        super();
        // Attached before the model is created, because the model is built from getView on the
        // next line.
        this.attachView(view);
        model = new BauhiniaApplyModel(this.getView());
    }

    public void entryBauhiniaPlatform(Map<String, Object> params) {
        model.entryBauhiniaPlatform(params);
    }

    public void checkInvitationCode(String invitationCode) {
        model.checkInvitationCode(invitationCode);
    }
}
