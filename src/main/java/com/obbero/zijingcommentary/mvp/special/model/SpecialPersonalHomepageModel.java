/*
 * Drives a famous-artist personal page. It fetches the artist's details by id and a list of home
 * entries, and it sends follow and cancel-follow requests. Each of the four methods shows the
 * view's loading dialog and makes one request. The result, or an error code and message, goes back
 * to the same view, and the dialog is hidden in onFinish. The two fetches go through the website
 * API and the two follow actions through the comment API.
 */
package com.obbero.zijingcommentary.mvp.special.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.bean.special.PersonalFamousArtistInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.mvp.special.view.SpecialPersonalHomepageView;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseModel, which supplies the getBody used by follow.
 */
public class SpecialPersonalHomepageModel extends BaseModel {

    private final SpecialPersonalHomepageView view;

    public SpecialPersonalHomepageModel(SpecialPersonalHomepageView view) {
        this.view = view;
    }

    public void getFamousArtistInfo(String id) {
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().getFamousArtistInfo(id, new DefaultObserver<PersonalFamousArtistInfo>() {
            @Override
            protected void onSuccess(PersonalFamousArtistInfo data) {
                view.getFamousArtistInfo(data);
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

    public void getFamousArtistHomeList(Map<String, Object> map) {
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().getFamousArtistHomeList(map, new DefaultObserver<List<FamousArtistHomeInfo>>() {
            @Override
            protected void onSuccess(List<FamousArtistHomeInfo> data) {
                view.getFamousArtistHomeList(data);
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

    // 关注
    public void follow(Map<String, Object> map) {
        view.showLoadDialog();
        // The map is converted by the inherited getBody before sending, whereas the two fetches
        // pass their id or map straight to the API call.
        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.follow(data);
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

    // 取消关注
    public void cancelFollow(String followId) {
        view.showLoadDialog();
        // Every cancel from this model sends the same fixed string as the second argument,
        // alongside the follow id.
        CommentApiSubscribe.getInstance().cancelFollow(followId, "MINGJIA_FOLLOW", new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.cancelFollow(data);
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
