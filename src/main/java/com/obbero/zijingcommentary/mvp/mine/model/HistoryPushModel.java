/*
 * Fetches the list of past push messages through CommentApiSubscribe and passes the list or the
 * error to the HistoryPushView. A loading dialog is shown before the request and hidden in
 * onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.HistoryPushView;

import java.util.Map;

/**
 * @TODO 历史推送列表
 */
public class HistoryPushModel {

    /**
     * This class does not extend BaseModel, so it has no getBody, and its query map is sent as it
     * is.
     */
    private final HistoryPushView view;

    public HistoryPushModel(HistoryPushView view) {
        this.view = view;
    }

    /**
     * @param map 历史推送列表
     */
    public void getHistoryPushList(Map<String, Object> map) {
        view.showLoadDialog();
        CommentApiSubscribe.getInstance().getHistoryPushList(map, new DefaultObserver<BaseListResponseResult<HistoryPushInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<HistoryPushInfo> historyPushInfoBaseListResponseResult) {
                // The whole paged wrapper is passed on, and the view extracts the HistoryPushInfo
                // items itself.
                view.getHistoryPushList(historyPushInfoBaseListResponseResult);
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
