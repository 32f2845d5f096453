/*
 * Forwards the manuscript editor's calls to BauhiniaEditManuscriptModel: creating and updating an
 * article, submitting one for audit by id, and loading the newest draft. Create and update both
 * take an OptionType plus a string param, and update also needs the article id.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.model.BauhiniaEditManuscriptModel;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaEditManuscriptView;
import com.obbero.zijingcommentary.ui.web.param.OptionType;

public class BauhiniaEditManuscriptPresenter extends BasePresenter<BauhiniaEditManuscriptView> {

    private final BauhiniaEditManuscriptModel model;

    public BauhiniaEditManuscriptPresenter(BauhiniaEditManuscriptView view) {
        super();
        this.attachView(view);
        // The order matters: attachView runs first so that getView can supply the view to the
        // model.
        model = new BauhiniaEditManuscriptModel(this.getView());
    }

    public void createBauhiniaArticle(OptionType optionType, String param) {
        model.createBauhiniaArticle(optionType, param);
    }

    public void auditBauhiniaArticle(String id) {
        model.auditBauhiniaArticle(id);
    }

    /**
     * Takes the same OptionType as create; only the extra id distinguishes an update.
     */
    public void updateBauhiniaArticle(OptionType option_type, String id, String param) {
        model.updateBauhiniaArticle(option_type, id, param);
    }

    public void getNewlyDraftArticle() {
        model.getNewlyDraftArticle();
    }
}
