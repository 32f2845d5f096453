/*
 * Drives an individual's main page: it loads the page detail by id, lists manuscripts with a param
 * map, and follows or unfollows. Each method is a one-line pass to BauhiniaIndividualMainModel,
 * which answers through the view.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaIndividualMainModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaIndividualMainView;

import java.util.Map;

public class BauhiniaIndividualMainPresenter extends BasePresenter<BauhiniaIndividualMainView> {

    private final BauhiniaIndividualMainModel model;

    public BauhiniaIndividualMainPresenter(BauhiniaIndividualMainView view) {
        super();
        this.attachView(view);
        // Built after attachView, so the model receives the view just attached.
        model = new BauhiniaIndividualMainModel(this.getView());
    }

    public void getIndividualMainDetail(String id) {
        model.getIndividualMainDetail(id);
    }

    public void getBauhiniaManuscriptList(Map<String, Object> param) {
        model.getBauhiniaManuscriptList(param);
    }

    /**
     * Unlike the list screens, follow and unfollow here take no position argument.
     */
    public void follow(Map<String, Object> param) {
        model.follow(param);
    }

    public void unfollow(String targetType, String targetId) {
        model.unfollow(targetType, targetId);
    }
}
