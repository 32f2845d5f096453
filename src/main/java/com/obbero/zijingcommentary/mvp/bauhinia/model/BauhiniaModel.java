/*
 * Fetches the platform homepage list and follows or unfollows an article's author from it,
 * reporting each outcome to the view held in a final field. Follow and unfollow also take the list
 * row's BauhiniaArticleViewHolder and its BauhiniaArticleInfo. These are never sent; the observer
 * captures them and returns them with the result, so the view learns which row the response
 * belongs to. Each call shows the loading dialog first and hides it in the observer's onFinish,
 * and errors go to requestFailed.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainResp;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaView;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaArticleViewHolder;

import java.util.Map;

public class BauhiniaModel extends BaseModel {

  private final BauhiniaView view;

  public BauhiniaModel(BauhiniaView view) {
    this.view = view;
  }

  /**
   * Gets bauhinia homepage list.
   *
   * @param queryRequest the query request
   */
  public void getBauhiniaHomepageList(Map<String, Object> queryRequest) {
    view.showLoadDialog();
    // The query map goes to the subscribe call directly, whereas follow wraps its map with
    // getBody.
    BauhiniaApiSubscribe.getInstance().getBauhiniaHomepageList(queryRequest,
        new DefaultObserver<BaseListResponseResult<BauhiniaMainResp>>() {
          @Override
          protected void onSuccess(BaseListResponseResult<BauhiniaMainResp> result) {
            view.getBauhiniaHomepageList(result);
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
   * Follow.
   *
   * @param holder      the holder
   * @param info        the info
   * @param queryRequest the query request
   */
  public void follow(BauhiniaArticleViewHolder holder, BauhiniaArticleInfo info,
      Map<String,Object> queryRequest) {
    view.showLoadDialog();
    // holder and info reach the view unchanged together with the Object result, so if several rows
    // are tapped, each callback still carries its own row.
    CommentApiSubscribe.getInstance().follow(getBody(queryRequest), new DefaultObserver<Object>() {
      @Override
      protected void onSuccess(Object result) {
        view.follow(holder, info, result);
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
   * Unfollow.
   *
   * @param holder    the holder
   * @param info      the info
   * @param hostId    the host id
   * @param hostLabel the host label
   */
  public void unfollow(BauhiniaArticleViewHolder holder, BauhiniaArticleInfo info, String hostId,
      String hostLabel) {
    view.showLoadDialog();
    // cancelFollow takes the host id and host label as separate strings; the row objects are
    // carried along exactly as in follow.
    CommentApiSubscribe.getInstance().cancelFollow(hostId, hostLabel,
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.unfollow(holder, info, result);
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
