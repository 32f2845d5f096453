/*
 * Presenter that attaches a SpecialColumnView and forwards getColumnList to a SpecialColumnModel,
 * which fetches and parses the listing and calls the view back.
 */
package com.obbero.zijingcommentary.mvp.home.prsenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.home.model.SpecialColumnModel;
import com.obbero.zijingcommentary.mvp.home.view.SpecialColumnView;

public class SpecialColumnPresenter extends BasePresenter<SpecialColumnView> {
    private final SpecialColumnModel model;

    public SpecialColumnPresenter(SpecialColumnView view){
        // Attaching comes first because the model keeps the view that getView() returns at this
        // point.
        attachView(view);
        model = new SpecialColumnModel(getView());
    }

    public void getColumnList(String columnIdArray) {
        model.getColumnList(columnIdArray);
    }
}
