package com.obbero.zijingcommentary.ui.commentary.contract;

import com.obbero.zijingcommentary.model.commentray.ExpertInfoBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.commentary.model.ExpertMagazineModel;

/**
 * One expert's page: the expert and a page of the expert's articles each time, and following
 * (ExpertMagazineActivity, ExpertMagazinePresenter).
 */
public interface ExpertMagazineContract {

    interface ExpertMagazineView extends IListView {
        int getCelebrityId();

        void getExperts(ExpertInfoBean info);

        void attentionSuccess();
    }

    abstract class Presenter extends BaseListPresenter<ExpertMagazineView, ExpertMagazineModel> {
        public abstract void attentionOperate(int expertId, int operate);
    }
}
