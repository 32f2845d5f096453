/*
 * Drives the homepage article feed: it loads a page of articles and follows or unfollows from a
 * feed item. Instead of a list position, follow and unfollow pass the adapter's
 * BauhiniaArticleViewHolder and the item's BauhiniaArticleInfo to BauhiniaModel. This ties each
 * request to a specific row object rather than an index.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaView;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaArticleViewHolder;

import java.util.Map;

public class BauhiniaPresenter extends BasePresenter<BauhiniaView> {

    private final BauhiniaModel model;

    public BauhiniaPresenter(BauhiniaView view) {
        super();
        this.attachView(view);
        // Uses getView without this., with the same need for attachView to run first.
        model = new BauhiniaModel(getView());
    }

    public void getBauhiniaHomepageList(Map<String, Object> param) {
        model.getBauhiniaHomepageList(param);
    }

    public void follow(BauhiniaArticleViewHolder holderView, BauhiniaArticleInfo data, Map<String, Object> param) {
        model.follow(holderView, data, param);
    }

    /**
     * targetType and targetId are passed as separate strings alongside data rather than read from
     * it here.
     */
    public void unfollow(BauhiniaArticleViewHolder holderView, BauhiniaArticleInfo data, String targetType, String targetId) {
        model.unfollow(holderView, data, targetType, targetId);
    }

}
