/*
 * Loads the user's collected items and cancels a single collection, and reports each outcome to
 * the CollectView given in the constructor. Both methods show the load dialog, start a call on the
 * CommentApiSubscribe singleton, pass the result or error to the view, and hide the dialog in
 * onFinish. The list arrives as a BaseListResponseResult of CollectInfo, and a cancellation
 * returns an untyped Object.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.CollectInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.CollectView;

import java.util.Map;

/**
 * @TODO 收藏
 */
public class CollectModel extends BaseModel {

    private final CollectView view;

    public CollectModel(CollectView view) {
        this.view = view;
    }

    /**
     * @param map 获取我的收藏列表
     */
    public void getMyCollectList(Map<String, Object> map) {
        view.showLoadDialog();
        // The query map goes to the API as it is, without getBody wrapping.
        CommentApiSubscribe.getInstance().getMyCollectList(map, new DefaultObserver<BaseListResponseResult<CollectInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<CollectInfo> collectInfoBaseListResponseResult) {
                view.getMyCollectList(collectInfoBaseListResponseResult);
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
     * 取消收藏
     */
    public void cancelCollect(String id,String type) {
        view.showLoadDialog();
        // This is the same cancelFollow call that FollowModel.unfollow makes, with id and type
        // passed through unchanged.
        CommentApiSubscribe.getInstance().cancelFollow(id,type, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                view.cancelCollect(o);
            }

            // Inside this callback, type is the int error type, which shadows the String type
            // parameter of cancelCollect.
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
