/*
 * Attaches the given view, then builds a SpecialMainModel with it, and hands each list request
 * straight to that model.
 */
package com.obbero.zijingcommentary.mvp.special.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.special.model.SpecialMainModel;
import com.obbero.zijingcommentary.mvp.special.view.SpecialMainView;

import java.util.Map;

public class SpecialMainPresenter extends BasePresenter<SpecialMainView> {
    private final SpecialMainModel model;

    public SpecialMainPresenter(SpecialMainView view) {
        // The view is attached first so that getView gives the model this view.
        attachView(view);
        model = new SpecialMainModel(getView());
    }

    public void getFamousArtistNewList(Map<String, Object> map) {
        // The map is passed to the model unchanged.
        model.getFamousArtistNewList(map);
    }
}
