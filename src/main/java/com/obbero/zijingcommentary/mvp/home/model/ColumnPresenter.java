/*
 * Presenter that attaches a ColumnView and forwards column-list and published-news requests to a
 * ColumnModel, which answers the same view.
 */
package com.obbero.zijingcommentary.mvp.home.model;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.home.prsenter.ColumnModel;
import com.obbero.zijingcommentary.mvp.home.view.ColumnView;

import java.util.Map;

public class ColumnPresenter extends BasePresenter<ColumnView> {

    private final ColumnModel model;

    public ColumnPresenter(ColumnView view){
        // The view is attached first because the model keeps whatever getView() returns at
        // construction.
        attachView(view);
        model = new ColumnModel(getView());
    }

    public void getColumnList(String columnIdArray) {
        model.getColumnList(columnIdArray);
    }

    public void getAppPublishNewsList(Map<String, Object> customizeMap) {
        model.getAppPublishNewsList(customizeMap);
    }
}
