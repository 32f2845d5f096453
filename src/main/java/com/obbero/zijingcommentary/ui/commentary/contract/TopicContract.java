package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.TopicBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.TopicModel;

import java.util.Map;

/**
 * A forum channel's special topics: the forum's cover and its topics (TopicFragment,
 * TopicPresenter).
 */
public interface TopicContract {

    interface TopicView extends IListView {
        Map<String, Object> getQueryInfo();

        void bindTopicInfo(TopicBean topicInfo);
    }

    abstract class Presenter extends BaseListPresenter<TopicView, TopicModel> {
    }
}
