/*
 * Attaches the given view, then builds a SpecialMoreModel with it, and hands each page request
 * straight to that model.
 */
package com.obbero.zijingcommentary.mvp.special.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.special.model.SpecialMoreModel;
import com.obbero.zijingcommentary.mvp.special.view.SpecialMoreView;

import java.util.Map;

public class SpecialMorePresenter extends BasePresenter<SpecialMoreView> {
    private final SpecialMoreModel model;

    public SpecialMorePresenter(SpecialMoreView view) {
        // The view is attached first so that getView gives the model this view.
        attachView(view);
        model = new SpecialMoreModel(getView());
    }

    public void getFamousArtistPageList(Map<String, Object> map) {
        // The map, including any paging keys, is passed to the model unchanged.
        model.getFamousArtistPageList(map);
    }
}
