/*
 * Connects the user's own article list screen to BauhiniaMyServiceModel, forwarding list loading,
 * pinning, unpinning and deletion. Position arguments are not used here. The model returns them to
 * the view on success, so they must match the row the user acted on.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaMyServiceModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMyServiceView;

import java.util.List;
import java.util.Map;

public class BauhiniaMyServicePresenter extends BasePresenter<BauhiniaMyServiceView> {

    private final BauhiniaMyServiceModel model;

    public BauhiniaMyServicePresenter(BauhiniaMyServiceView view) {
        super();
        this.attachView(view);
        // The model keeps this view in a final field, so the view attached just before is the one
        // that receives every reply.
        model = new BauhiniaMyServiceModel(this.getView());
    }

    public void getBauhiniaMyArticleList(Map<String, Object> params) {
        model.getBauhiniaMyArticleList(params);
    }

    public void confirmTopArticle(int position, String id) {
        model.confirmTopArticle(position, id);
    }

    public void cancelTopArticle(int position, String id) {
        model.cancelTopArticle(position, id);
    }

    /**
     * The id list and the single position are forwarded together; the model sends the list and
     * reports back only the position.
     */
    public void deleteArticle(int position, List<String> articleId) {
        model.deleteArticle(position, articleId);
    }
}
