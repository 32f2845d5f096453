/*
 * Links the service search screen to BauhiniaServiceSearchModel: a search with a params map, and
 * follow or unfollow carrying the chosen row's position. The model routes search and follow to
 * different API singletons, but that split is hidden at this level.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaServiceSearchModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaServiceSearchView;

import java.util.Map;

public class BauhiniaServiceSearchPresenter extends BasePresenter<BauhiniaServiceSearchView> {

    private final BauhiniaServiceSearchModel model;

    public BauhiniaServiceSearchPresenter(BauhiniaServiceSearchView view) {
        super();
        this.attachView(view);
        // The model stores this view in a final field, so it must be attached before this line.
        model = new BauhiniaServiceSearchModel(this.getView());
    }

    public void searchBauhinia(Map<String, Object> params) {
        model.searchBauhinia(params);
    }

    public void follow(int position, Map<String, Object> param) {
        model.follow(position, param);
    }

    public void unfollow(int position, String targetType, String targetId) {
        // Position is not sent to the server; the model returns it with the reply to identify the
        // row.
        model.unfollow(position, targetType, targetId);
    }
}
