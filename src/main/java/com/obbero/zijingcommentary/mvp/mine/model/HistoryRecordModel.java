/*
 * Loads the browsing history and deletes history records through the CommentApiSubscribe
 * singleton, reporting results to the HistoryRecordView. Both methods show the load dialog before
 * the request, forward success or failure to the view, and hide the dialog in onFinish. The class
 * does not extend BaseModel, so maps and ids go to the API exactly as the caller supplies them.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.HistoryRecordView;

import java.util.Map;

/**
 * @TODO 浏览历史
 */
public class HistoryRecordModel {

    private final HistoryRecordView view;

    public HistoryRecordModel(HistoryRecordView view) {
        this.view = view;
    }

    /**
     * @param map 浏览历史列表
     */
    public void getHistoryRecordList(Map<String, Object> map) {
        view.showLoadDialog();
        // The query map is sent without getBody, and the result arrives as a
        // BaseListResponseResult of HistoryRecordInfo.
        CommentApiSubscribe.getInstance().getBrowseRecordList(map, new DefaultObserver<BaseListResponseResult<HistoryRecordInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<HistoryRecordInfo> historyRecordInfoBaseListResponseResult) {
                view.getHistoryRecordList(historyRecordInfoBaseListResponseResult);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * @param ids 删除浏览历史
     */
    public void deleteHistoryRecords(String ids) {
        view.showLoadDialog();
        // Every record to delete travels in one String argument. This class neither splits nor
        // checks it, so an empty or malformed value reaches the server unchanged.
        CommentApiSubscribe.getInstance().deleteHistoryRecords(ids, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The view gets only an untyped Object, so refreshing the list after a deletion is
                // up to the view.
                view.deleteHistoryRecords(data);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
