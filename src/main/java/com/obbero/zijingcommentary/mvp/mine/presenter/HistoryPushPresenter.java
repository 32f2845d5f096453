/*
 * Passes history push list requests from the screen to HistoryPushModel, which was given the view
 * at construction.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.HistoryPushModel;
import com.obbero.zijingcommentary.mvp.mine.view.HistoryPushView;

import java.util.Map;

/** 历史推送管理 */
public class HistoryPushPresenter extends BasePresenter<HistoryPushView> {

    private final HistoryPushModel model;

    public HistoryPushPresenter(HistoryPushView view) {
        attachView(view);
        model = new HistoryPushModel(getView());
    }

    /**
     * 获取历史推送列表
     */
    public void getHistoryPushList(Map<String, Object> params) {
        // The params map goes to the model as is, with no copy, null check or defaults added.
        model.getHistoryPushList(params);
    }

}
