/*
 * Contract pairing the channel-management view with its presenter base. The presenter loads the
 * category set and saves an edited list, and the view receives the CategoryBean or an edit
 * confirmation.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.CategoryBean;
import com.obbero.zijingcommentary.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.IView;
import com.obbero.zijingcommentary.ui.commentary.model.ChannelManagementModel;

import java.util.List;

/**
 * The user's channels and the others, and saving the user's choice (ChannelManagementActivity,
 * ChannelManagementPresenter).
 */
public interface ChannelManagementContract {

    interface View extends IView {
        void getCategory(CategoryBean data);

        void editSuccess();
    }

    /**
     * Binds BasePresenter to this View and to ChannelManagementModel; subclasses must supply both
     * calls.
     */
    abstract class ChannelManagementPresenterBase extends BasePresenter<View, ChannelManagementModel> {
        public abstract void editCommentaryCategory(List<CategoryBean.CategoryInfoBean> data);

        public abstract void getCommentaryCategory();
    }
}
