/*
 * Presenter that attaches a ColumnManageView and delegates the home column query to a
 * ColumnManageModel, which reads the database and answers the view.
 */
package com.obbero.zijingcommentary.mvp.home.prsenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.home.model.ColumnManageModel;
import com.obbero.zijingcommentary.mvp.home.view.ColumnManageView;

public class ColumnManagePresenter extends BasePresenter<ColumnManageView> {

    private final ColumnManageModel model;

    public ColumnManagePresenter(ColumnManageView view) {
        // attachView must run first so getView() returns this view when the model is built.
        attachView(view);
        model = new ColumnManageModel(getView());
    }

    public void queryHomeAllColumnInfo() {
        model.queryHomeAllColumnInfo();
    }
}
