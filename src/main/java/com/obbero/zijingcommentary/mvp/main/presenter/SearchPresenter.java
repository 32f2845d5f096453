/*
 * Attaches a SearchView and forwards search parameter maps to a SearchModel, which reports the
 * results to the view itself.
 */
package com.obbero.zijingcommentary.mvp.main.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.main.model.SearchModel;
import com.obbero.zijingcommentary.mvp.main.view.SearchView;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView> {
    private final SearchModel model;

    public SearchPresenter(SearchView view) {
        attachView(view);
        // getView() is read after attachView, so the model receives the attached view.
        model = new SearchModel(getView());
    }

    public void search(Map<String, Object> params) {
        model.search(params);
    }
}
