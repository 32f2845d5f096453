/*
 * Runs two article queries against BauhiniaApiSubscribe: a home-article search and a person's
 * manuscript list. Both use the same loading-dialog and error handling. Both deliver their results
 * to searchBauhiniaArticleListener, so the callback alone does not tell the view which query
 * produced a result.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaSearchView;

import java.util.Map;

/**
 * Does not extend BaseModel, so getBody is not available here; both requests take their params map
 * directly.
 */
public class BauhiniaSearchModel {

    private final BauhiniaSearchView view;

    public BauhiniaSearchModel(BauhiniaSearchView view) {
        super();
        this.view = view;
    }

    /**
     * 搜索文章
     */
    public void searchBauhiniaHomeArticle(Map<String, Object> params) {
        view.showLoadDialog();
        BauhiniaApiSubscribe.getInstance().searchBauhiniaHomeArticle(params, new DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<BauhiniaIndividualArticleInfo> result) {
                // The home search result goes to the same view callback as the personal list
                // below.
                view.searchBauhiniaArticleListener(result);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * 搜索个人文章
     */
    public void getBauhiniaPersonalArticleList(Map<String, Object> param) {
        view.showLoadDialog();
        // The personal search goes through getBauhiniaManuscriptList rather than a search call,
        // with the map forwarded unchanged.
        BauhiniaApiSubscribe.getInstance().getBauhiniaManuscriptList(param, new DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<BauhiniaIndividualArticleInfo> result) {
                view.searchBauhiniaArticleListener(result);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
