/*
 * Forwards the search, follow and unfollow actions of the "more" listing to BauhiniaMoreModel. It
 * has the same method set as BauhiniaServiceSearchPresenter, including a list position on follow
 * and unfollow.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaMoreModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMoreIView;

import java.util.Map;

public class BauhiniaMorePresenter extends BasePresenter<BauhiniaMoreIView> {

    private final BauhiniaMoreModel model;

    public BauhiniaMorePresenter(BauhiniaMoreIView view) {
        super();
        this.attachView(view);
        // Depends on attachView having run on the line above.
        model = new BauhiniaMoreModel(this.getView());
    }

    public void searchBauhinia(Map<String, Object> params) {
        model.searchBauhinia(params);
    }

    /**
     * Position and param are passed on untouched; the model decides what reaches the view.
     */
    public void follow(int position, Map<String, Object> param) {
        model.follow(position, param);
    }

    public void unfollow(int position, String targetType, String targetId) {
        model.unfollow(position, targetType, targetId);
    }
}
