/*
 * Loads the user's message list for a MyMessageView. It shows the loading dialog, forwards the
 * list result or the error, and hides the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.MyMessageView;

import java.util.Map;

/**
 * Does not extend BaseModel, so the map goes to CommentApiSubscribe directly rather than through
 * getBody.
 */
public class MyMessageModel {
    private final MyMessageView view;

    public MyMessageModel(MyMessageView view) {
        this.view = view;
    }

    // 我的消息列表
    public void getMyMessageList(Map<String, Object> map) {
        view.showLoadDialog();
        CommentApiSubscribe.getInstance().getMyMessageList(map, new DefaultObserver<BaseListResponseResult<MyMessageInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<MyMessageInfo> myMessageList) {
                // The whole BaseListResponseResult wrapper is passed on, not just its items.
                view.getMyMessageList(myMessageList);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
