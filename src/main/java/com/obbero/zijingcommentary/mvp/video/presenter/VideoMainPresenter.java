/*
 * Presenter for the video main screen that forwards the column URL request and the news list
 * request straight to VideoMainModel.
 */
package com.obbero.zijingcommentary.mvp.video.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.video.model.VideoMainModel;
import com.obbero.zijingcommentary.mvp.video.view.VideoMainView;

import java.util.Map;

public class VideoMainPresenter extends BasePresenter<VideoMainView> {
    private final VideoMainModel model;

    /**
     * The view is attached before the model is built, since the model keeps what getView() returns
     * at that point.
     */
    public VideoMainPresenter(VideoMainView view) {
        attachView(view);
        model = new VideoMainModel(getView());
    }

    public void getVideoList(String url) {
        model.getVideoList(url);
    }

    public void getAppPublishNewsList(Map<String, Object> map) {
        model.getAppPublishNewsList(map);
    }
}
