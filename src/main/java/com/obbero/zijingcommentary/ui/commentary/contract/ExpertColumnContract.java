/*
 * Contract for the experts list. The view supplies its query map and receives each loaded list of
 * CelebrityBean entries, while the presenter adds following and unfollowing through
 * attentionOperate, which is confirmed by attentionSuccess.
 */
package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.FamousColumnBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.ExpertColumnModel;

import java.util.List;
import java.util.Map;

/**
 * The experts' list and following them (ExpertColumnActivity, ExpertColumnPresenter).
 */
public interface ExpertColumnContract {

    interface ExpertColumnView extends IListView {
        Map<String, Object> getQueryInfo();

        void getExperts(List<FamousColumnBean.CelebrityBean> experts);

        void attentionSuccess();
    }

    /**
     * Only the follow operation is declared here; everything else comes from BaseListPresenter.
     */
    abstract class Presenter extends BaseListPresenter<ExpertColumnView, ExpertColumnModel> {
        public abstract void attentionOperate(int expertId, int operate);
    }
}
