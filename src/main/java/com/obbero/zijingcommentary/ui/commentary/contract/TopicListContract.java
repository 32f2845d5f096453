/*
 * Contract for a topic's article list: the view supplies the query map and receives
 * CommentaryContent items through getTopic. Presenter declares no methods and inherits its work
 * from BaseListPresenter with TopicListModel.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.CommentaryContent;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.TopicListModel;

import java.util.List;
import java.util.Map;

/**
 * One special topic's articles, a page at a time (TopicActivity, TopicListPresenter).
 */
public interface TopicListContract {

    interface TopicListView extends IListView {
        Map<String, Object> getQueryInfo();

        void getTopic(List<CommentaryContent> data);
    }

    abstract class Presenter extends BaseListPresenter<TopicListView, TopicListModel> {
    }
}
