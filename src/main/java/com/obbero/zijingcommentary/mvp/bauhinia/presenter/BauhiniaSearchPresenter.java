/*
 * Forwards the article search screen's two queries, a home-article search and a personal article
 * list, to BauhiniaSearchModel. As that model shows, both results arrive at the view through the
 * same searchBauhiniaArticleListener callback.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaSearchModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaSearchView;

import java.util.Map;

public class BauhiniaSearchPresenter extends BasePresenter<BauhiniaSearchView> {

    private final BauhiniaSearchModel model;

    public BauhiniaSearchPresenter(BauhiniaSearchView view) {
        super();
        this.attachView(view);
        // Built after attachView so the model gets the attached view.
        model = new BauhiniaSearchModel(this.getView());
    }

    public void searchBauhiniaHomeArticle(Map<String, Object> params) {
        model.searchBauhiniaHomeArticle(params);
    }

    /**
     * The params map is handed on unchanged and ends up as the manuscript list request's
     * parameters.
     */
    public void getBauhiniaPersonalArticleList(Map<String, Object> params) {
        model.getBauhiniaPersonalArticleList(params);
    }
}
