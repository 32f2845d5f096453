/*
 * Runs two video-page requests for a VideoMainView and reports back to it. Each method shows the
 * load dialog first and then sends the request. On success the result goes to the matching view
 * method, and an error goes to requestFailed with its code and message. onFinish hides the dialog.
 */
package com.obbero.zijingcommentary.mvp.video.model;

import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.video.view.VideoMainView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the video column from its URL and further pages from the website API.
 */
public class VideoMainModel {

    /**
     * The only receiver of results; each of the six callbacks below writes to it.
     */
    private final VideoMainView view;

    public VideoMainModel(VideoMainView view) {
        this.view = view;
    }

    /**
     * Fetches the raw text at url with no extra parameters (the empty HashMap) and passes the
     * string unparsed to view.getVideoList.
     */
    public void getVideoList(String url) {
        view.showLoadDialog();
        OkHttpUtils.getInstance().get(url, new HashMap<>(), new OkHttpListener() {
            @Override
            public void onSuccess(String result) {
                view.getVideoList(result);
            }

            @Override
            public void onError(int code, String throwable) {
                view.requestFailed(code, throwable);
            }

            @Override
            public void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    /**
     * Passes map straight to the website API. The observer receives an already typed
     * List<ColumnChildObject>, unlike the raw string that getVideoList delivers.
     */
    public void getAppPublishNewsList(Map<String, Object> map) {
        view.showLoadDialog();
        WebSiteApiSubscribe.getInstance().getAppPublishNewsList(map, new DefaultObserver<List<ColumnChildObject>>() {
            @Override
            protected void onSuccess(List<ColumnChildObject> response) {
                view.getAppPublishNewsList(response);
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
