package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.BannerBean;
import com.obbero.zijingcommentary.model.commentray.CommentaryContent;
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.CommentrayContentModel;

import java.util.List;
import java.util.Map;

/**
 * One sub-column's commentary list with its banner and, for type 4, its expert row; following an
 * expert (CommentaryContentFragment, MagazineContentFragment, CommentaryContentPresenter).
 */
public interface CommentaryContentContract {

    interface CommentaryContentView extends IListView {
        /** The list's query; the presenter adds the paging keys to it. */
        Map<String, Object> getRequestParams();

        int getFragmentType();

        void showContent(List<CommentaryContent> news, List<FamousColumnBean.CelebrityBean> experts);

        void showBanner(List<BannerBean> banner);

        /** A follow or unfollow went through. */
        void updateFocusState();
    }

    abstract class CommentaryContentPresenterBase extends BaseListPresenter<CommentaryContentView, CommentrayContentModel> {
        public abstract void attentionOperate(int celebrityId, int status);
    }
}
