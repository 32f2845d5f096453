/*
 * Searches platform entries and follows or unfollows one of the results, reporting each response
 * to the view held in a final field. The search query map is passed to BauhiniaApiSubscribe as
 * given, while follow sends its map through getBody to CommentApiSubscribe. Follow and unfollow
 * take the list position, which is never sent; the observer keeps it and hands it back with the
 * result. Every call shows the loading dialog first and hides it in onFinish.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMoreIView;

import java.util.Map;

public class BauhiniaMoreModel extends BaseModel {

  private final BauhiniaMoreIView view;

  public BauhiniaMoreModel(BauhiniaMoreIView view) {
    this.view = view;
  }

  /**
   * 搜索紫荆
   *
   * @param queryRequest
   */
  public void searchBauhinia(Map<String, Object> queryRequest) {
    view.showLoadDialog();
    // Results arrive as a BaseListResponseResult of BauhiniaInfo and go to the view unfiltered.
    BauhiniaApiSubscribe.getInstance().searchBauhinia(queryRequest,
        new DefaultObserver<BaseListResponseResult<BauhiniaInfo>>() {
          @Override
          protected void onSuccess(BaseListResponseResult<BauhiniaInfo> result) {
            view.searchBauhinia(result);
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
   * @param position     the position
   * @param queryRequest the query request
   */
  public void follow(int position,Map<String,Object> queryRequest) {
    view.showLoadDialog();
    CommentApiSubscribe.getInstance().follow(getBody(queryRequest), new DefaultObserver<Object>() {
      @Override
      protected void onSuccess(Object result) {
        // position is returned exactly as the caller passed it, with no range check here.
        view.follow(position, result);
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
   * @param position  the position
   * @param hostId    the host id
   * @param hostLabel the host label
   */
  public void unfollow(int position,String hostId, String hostLabel) {
    view.showLoadDialog();
    // hostId and hostLabel go straight to cancelFollow; position again travels only to the view's
    // unfollow callback.
    CommentApiSubscribe.getInstance().cancelFollow(hostId, hostLabel,
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.unfollow(position, result);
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
