/*
 * Searches for BauhiniaInfo entries and follows or unfollows one of the results. Search runs
 * through BauhiniaApiSubscribe, while follow and unfollow go through CommentApiSubscribe. All
 * three show the loading dialog first, report failures to requestFailed and hide the dialog in
 * onFinish. Follow actions carry the list position of the chosen entry, which comes back with the
 * server's reply.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaServiceSearchView;

import java.util.Map;

public class BauhiniaServiceSearchModel extends BaseModel {

    private final BauhiniaServiceSearchView view;

    public BauhiniaServiceSearchModel(BauhiniaServiceSearchView view) {
        super();
        this.view = view;
    }

    /**
     * 搜索接口
     */
    public void searchBauhinia(Map<String, Object> params) {
        view.showLoadDialog();
        // The params map is sent as-is, and the full paged result of BauhiniaInfo goes to the
        // view.
        BauhiniaApiSubscribe.getInstance().searchBauhinia(params, new DefaultObserver<BaseListResponseResult<BauhiniaInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<BauhiniaInfo> result) {
                view.searchBauhinia(result);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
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
    public void follow(int position, Map<String, Object> param) {
        view.showLoadDialog();
        // The param map is turned into a request body by getBody from BaseModel, whereas
        // cancelFollow below takes its target type and id as two separate strings.
        CommentApiSubscribe.getInstance().follow(getBody(param), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Unlike the pin and delete callbacks, the reply data is passed on together with
                // the position, so the view can read the server's answer.
                view.follow(position, data);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * 取消关注
     */
    public void unfollow(int position, String targetType, String targetId) {
        view.showLoadDialog();
        // Unfollow maps onto cancelFollow; targetType and targetId are sent unchanged and position
        // is returned with the reply.
        CommentApiSubscribe.getInstance().cancelFollow(targetType, targetId, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.unfollow(position, data);
            }

            @Override
            protected void onError(int code, String msg) {
                view.requestFailed(code, msg);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
