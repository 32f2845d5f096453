/*
 * Contract for a video channel's list: the view gives its query map and receives CommentaryContent
 * items through getCommentary. Presenter declares nothing itself and relies on BaseListPresenter
 * with VideoModel.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.CommentaryContent;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.VideoModel;

import java.util.List;
import java.util.Map;

/**
 * A video channel's videos, a page at a time (VideoListActivity, VideoPresenter).
 */
public interface VideoContract {

    interface VideoListView extends IListView {
        Map<String, Object> getQueryInfo();

        void getCommentary(List<CommentaryContent> data);
    }

    abstract class Presenter extends BaseListPresenter<VideoListView, VideoModel> {
    }
}
