/*
 * Contract for the comments under a video. The view names the news id and receives NewsCommentBean
 * lists, plus callbacks for a posted comment and for a like change.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.news.NewsCommentBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.VideoDetailModel;

import java.util.List;

/**
 * A video editorial's comments, commenting and comment likes (VideoDetailActivity, VideoDetailPresenter).
 */
public interface VideoDetailContract {

    interface VideoDetailView extends IListView {
        String getNewsId();

        void getNewsComment(List<NewsCommentBean> data);

        void commentSuccess();

        void commentLikeOperate();
    }

    /**
     * Besides the list work it inherits from BaseListPresenter, a subclass must post a comment for
     * a news id and apply a like operation, chosen by type, to one comment.
     */
    abstract class Presenter extends BaseListPresenter<VideoDetailView, VideoDetailModel> {
        public abstract void commentNews(String newsId, String content);

        public abstract void newsCommentLike(String newsCommentId, int type);
    }
}
