/*
 * Contract for search results: the view hands over its query map and receives each batch of
 * CommentaryContent. The presenter base declares nothing of its own, so all of its behaviour comes
 * from BaseListPresenter bound to SearchModel.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.CommentaryContent;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.SearchModel;

import java.util.List;
import java.util.Map;

/**
 * Commentary search results, a page at a time (SearchResultActivity, SearchContentFragment,
 * SearchPresenter).
 */
public interface SearchContract {

    interface SearchResultView extends IListView {
        Map<String, Object> getQueryInfo();

        void getCommentary(List<CommentaryContent> data);
    }

    abstract class Presenter extends BaseListPresenter<SearchResultView, SearchModel> {
    }
}
