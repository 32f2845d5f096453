/*
 * Forwards browsing record list and delete requests to HistoryRecordModel, which holds the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.HistoryRecordModel;
import com.obbero.zijingcommentary.mvp.mine.view.HistoryRecordView;

import java.util.Map;

public class HistoryRecordPresenter extends BasePresenter<HistoryRecordView> {

    private final HistoryRecordModel model;

    public HistoryRecordPresenter(HistoryRecordView view) {
        attachView(view);
        // getView() follows attachView(view), so the model receives the attached view.
        model = new HistoryRecordModel(getView());
    }


    /**
     * 获取浏览记录列表
     */
    public void getHistoryRecordList(Map<String, Object> params) {
        model.getHistoryRecordList(params);
    }

    /**
     * 删除浏览记录
     */
    public void deleteHistoryRecords(String ids) {
        // ids is one string handed on unchanged; this class neither splits nor validates it.
        model.deleteHistoryRecords(ids);
    }
}
