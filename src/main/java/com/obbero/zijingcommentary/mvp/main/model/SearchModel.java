/*
 * Runs a search with a caller-built parameter map through WebSiteApiSubscribe. The view receives
 * either a BaseListResponseResult of SearchInfo or the failure code and message.
 */
package com.obbero.zijingcommentary.mvp.main.model;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.SearchInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.mvp.main.view.SearchView;

import java.util.Map;

public class SearchModel {
    private final SearchView view;

    public SearchModel(SearchView view) {
        this.view = view;
    }

    /**
     * The params go to the API as given; this method adds no keys and checks none.
     */
    public void search(Map<String, Object> params) {
        // The load dialog opened here is closed only in onFinish, not in the success or error
        // callbacks.
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().search(params, new DefaultObserver<BaseListResponseResult<SearchInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<SearchInfo> result) {
                view.search(result);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code,msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
