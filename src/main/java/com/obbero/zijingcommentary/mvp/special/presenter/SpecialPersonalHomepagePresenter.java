/*
 * Presenter for an artist's personal homepage that hands each request, unchanged, to a
 * SpecialPersonalHomepageModel: artist info by id, the homepage list by a query map, and follow or
 * cancel-follow. None of its methods returns a result, and the model is given the view when it is
 * built.
 */
package com.obbero.zijingcommentary.mvp.special.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.special.model.SpecialPersonalHomepageModel;
import com.obbero.zijingcommentary.mvp.special.view.SpecialPersonalHomepageView;

import java.util.Map;

public class SpecialPersonalHomepagePresenter extends BasePresenter<SpecialPersonalHomepageView> {
    private final SpecialPersonalHomepageModel model;

    /**
     * attachView runs before the model is created, because the model keeps whatever getView()
     * returns at that moment.
     */
    public SpecialPersonalHomepagePresenter(SpecialPersonalHomepageView view) {
        attachView(view);
        model = new SpecialPersonalHomepageModel(getView());
    }

    public void getFamousArtistInfo(String id) {
        model.getFamousArtistInfo(id);
    }

    public void getFamousArtistHomeList(Map<String, Object> map) {
        model.getFamousArtistHomeList(map);
    }

    public void follow(Map<String, Object> map) {
        model.follow(map);
    }

    public void cancelFollow(String followId) {
        model.cancelFollow(followId);
    }
}
