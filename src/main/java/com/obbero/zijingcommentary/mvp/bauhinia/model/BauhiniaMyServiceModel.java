/*
 * Sends the requests behind a user's own article list: fetching a page of articles, pinning and
 * unpinning one, and deleting articles, all through the BauhiniaApiSubscribe singleton. Every
 * method follows the same pattern: it shows the view's loading dialog, then starts the request
 * with a DefaultObserver. The observer hands the outcome back to the same view: the result or the
 * list position on success, the code and message through requestFailed on failure. It calls
 * hideLoadDialog in onFinish. The view given to the constructor is the model's only state.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMyServiceView;

import java.util.List;
import java.util.Map;

public class BauhiniaMyServiceModel extends BaseModel {

    /**
     * Final and set once, so every callback of every request reports to this view; a null view
     * would fail at the first showLoadDialog call.
     */
    private final BauhiniaMyServiceView view;

    public BauhiniaMyServiceModel(BauhiniaMyServiceView view) {
        super();
        this.view = view;
    }

    /**
     * 获取文章列表
     */
    public void getBauhiniaMyArticleList(Map<String, Object> params) {
        // The dialog is opened here but closed only in the observer's onFinish, so any new request
        // path must keep that pairing or the dialog stays up.
        view.showLoadDialog();
        // The params map is forwarded unchanged, and the whole paged result object, not just its
        // list, is handed to the view.
        BauhiniaApiSubscribe.getInstance().getBauhiniaMyArticle(params, new DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>>() {
            @Override
            protected void onSuccess(BaseListResponseResult<BauhiniaIndividualArticleInfo> result) {
                view.getBauhiniaMyArticleList(result);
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

    /**
     * 确认文章置顶
     */
    public void confirmTopArticle(int position, String id) {
        view.showLoadDialog();
        // Only the id goes to the server; position never leaves the device and is handed back to
        // the view on success so the caller can match the reply to the row it acted on.
        BauhiniaApiSubscribe.getInstance().confirmTopArticle(id, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The reply body is ignored; success alone is enough to report the pin for that
                // position.
                view.confirmTopArticle(position);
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

    /**
     * 取消文章置顶
     */
    public void cancelTopArticle(int position, String id) {
        view.showLoadDialog();
        // Mirrors the pin call: the single id is sent directly, the reply body is dropped, and
        // position comes back on success.
        BauhiniaApiSubscribe.getInstance().cancelTopArticle(id, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.cancelTopArticle(position);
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

    /**
     * 删除文章
     */
    public void deleteArticle(int position, List<String> articleId) {
        view.showLoadDialog();
        // Unlike the pin calls, the ids are wrapped into a request body by getBody from BaseModel;
        // several ids may be sent while only one position is reported back.
        BauhiniaApiSubscribe.getInstance().deleteArticle(getBody(articleId), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                view.deleteArticle(position);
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
