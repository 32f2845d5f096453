/*
 * Links the question list screens to their presenter. The view supplies the question type and the
 * title filter and receives each loaded page through getPoliticsListSuccess. The presenter base
 * adds nothing to BaseListPresenter beyond fixing the view and model types.
 */
package com.obbero.zijingcommentary.ui.question.contract;

import com.obbero.zijingcommentary.model.question.QuestionBean;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.ui.question.model.QuestionModel;

import java.util.List;

/**
 * The politics questions of a type, filtered by title, paged (QuestionAnswerActivity, QuestionSearchResultActivity).
 */
public interface QuestionContract {

    interface ContentView extends IListView {
        int getType();

        String getMTitle();

        void getPoliticsListSuccess(List<QuestionBean> data);
    }

    abstract class QuestionPresenterBase extends BaseListPresenter<ContentView, QuestionModel> {
    }
}
