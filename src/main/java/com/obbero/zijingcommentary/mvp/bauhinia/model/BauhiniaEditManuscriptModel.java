/*
 * Issues the manuscript editor's server calls to create, update and audit an article and to fetch
 * the newest draft, and routes each response back to the view held in a final field. Create and
 * update send the content through getBody. They also carry the caller's OptionType into the
 * observer, so the view's callback gets it beside the response although it is never sent. Audit
 * and the draft fetch bracket the request with showLoadDialog and hideLoadDialog. Create shows no
 * dialog and its onFinish does nothing, and update hides the dialog in onFinish without showing
 * one first.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseResultResponse;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaEditManuscriptView;
import com.obbero.zijingcommentary.ui.web.param.OptionType;

public class BauhiniaEditManuscriptModel extends BaseModel {

  private final BauhiniaEditManuscriptView view;

  public BauhiniaEditManuscriptModel(BauhiniaEditManuscriptView view) {
    this.view = view;
  }

  public void createBauhiniaArticle(OptionType optionType, String content) {

    // Errors go to requestFailed; nothing in this call touches the loading dialog.
    BauhiniaApiSubscribe.getInstance().createBauhiniaArticle(getBody(content),
        new DefaultObserver<BaseResultResponse<String>>() {
          @Override
          protected void onSuccess(BaseResultResponse<String> result) {
            view.createBauhiniaArticle(optionType, result);
          }

          @Override
          protected void onError(int code, String msg) {
            view.requestFailed(code, msg);
          }

          @Override
          protected void onFinish() {
          }
        });
  }

  public void auditBauhiniaArticle(String articleId) {
    view.showLoadDialog();
    // articleId is passed as a plain string, with no getBody body.
    BauhiniaApiSubscribe.getInstance().auditBauhiniaArticle(articleId,
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.auditBauhiniaArticle(result);
          }

          @Override
          protected void onError(int code, String msg) {
            view.requestFailed(code, msg);
          }

          @Override
          protected void onFinish() {
            view.hideLoadDialog();
          }
        });
  }

  public void updateBauhiniaArticle(OptionType optionType, String articleId, String content) {

    // articleId travels as its own argument while only the content goes through getBody;
    // optionType comes back with the result as in create.
    BauhiniaApiSubscribe.getInstance().updateBauhiniaArticle(articleId, getBody(content),
        new DefaultObserver<BaseResultResponse<String>>() {
          @Override
          protected void onSuccess(BaseResultResponse<String> result) {
            view.updateBauhiniaArticle(optionType, result);
          }

          @Override
          protected void onError(int code, String msg) {
            view.requestFailed(code, msg);
          }

          @Override
          protected void onFinish() {
            view.hideLoadDialog();
          }
        });
  }

  public void getNewlyDraftArticle() {
    view.showLoadDialog();
    // Takes no input; the response is typed as BaseResultResponse<String>, like create and update.
    BauhiniaApiSubscribe.getInstance().getNewlyDraftArticle(
        new DefaultObserver<BaseResultResponse<String>>() {
          @Override
          protected void onSuccess(BaseResultResponse<String> result) {
            view.getNewlyDraftArticle(result);
          }

          @Override
          protected void onError(int code, String msg) {
            view.requestFailed(code, msg);
          }

          @Override
          protected void onFinish() {
            view.hideLoadDialog();
          }
        });
  }
}
