/*
 * Lists the authors the user follows and sends follow and unfollow requests, reporting each result
 * to the FollowView. Every method shows the load dialog, calls the CommentApiSubscribe singleton,
 * forwards success or error to the view, and hides the dialog in onFinish. The follow and unfollow
 * methods take a list position that is never sent to the server. The callback captures it and
 * hands it back with the reply, so the view can match the reply to the row it came from.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.FollowInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.FollowView;

import java.util.Map;

/**
 * @TODO 关注作者
 */
public class FollowModel extends BaseModel {

    private final FollowView view;

    public FollowModel(FollowView view) {
        this.view = view;
    }

    /**
     * @param map 我关注的作者列表
     */
    public void getFollowList(Map<String, Object> map) {
        view.showLoadDialog();
        // The map is passed as it is, and the parameter name inside onSuccess does not match the
        // FollowInfo type it holds.
        CommentApiSubscribe.getInstance().getMyFollowList(map, new DefaultObserver<BaseListResponseResult<FollowInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<FollowInfo> collectInfoBaseListResponseResult) {
                view.getFollowList(collectInfoBaseListResponseResult);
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
     * @param id 作者id
     *           取消关注
     */
    public void unfollow(final int position, String id,String type) {
        // position is final so that the anonymous observer can capture it and return it in
        // unfollow(position, o).
        view.showLoadDialog();
        // Uses the same cancelFollow call as CollectModel.cancelCollect, passing id and type
        // straight through.
        CommentApiSubscribe.getInstance().cancelFollow(id,type, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                view.unfollow(position, o);
            }

            @Override
            protected void onError(int type, String errorMsg) {
                // Here type means the int error type and shadows the String type argument of
                // unfollow.
                view.requestFailed(type, errorMsg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * 关注
     */
    public void follow(final int position, Map<String, Object> map) {
        view.showLoadDialog();
        // Following sends its data as a map wrapped by getBody, while unfollowing passes id and
        // type as separate arguments.
        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                view.follow(position, o);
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
