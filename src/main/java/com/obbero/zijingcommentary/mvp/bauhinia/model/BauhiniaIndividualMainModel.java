/*
 * Loads an individual's main page, meaning their detail and manuscript list, and follows or
 * unfollows them, passing each result to the view held in a final field. Detail and list requests
 * go through the shared BauhiniaApiSubscribe instance, while follow and unfollow use
 * CommentApiSubscribe. Every method shows the view's loading dialog first. Each observer sends
 * success to the view callback of the same name and failures to requestFailed with the code and
 * message, and hides the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.IndividualDetail;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaIndividualMainView;

import java.util.Map;

public class BauhiniaIndividualMainModel extends BaseModel {
  private final BauhiniaIndividualMainView view;

  public BauhiniaIndividualMainModel(BauhiniaIndividualMainView view) {
    this.view = view;
  }

  public void getIndividualMainDetail(String userId){
    view.showLoadDialog();
    // userId is sent as is; the result is a BaseResponse wrapping a single IndividualDetail.
    BauhiniaApiSubscribe.getInstance().getIndividualMainDetail(userId,new DefaultObserver<BaseResponse<IndividualDetail>>() {
      @Override
      protected void onSuccess(BaseResponse<IndividualDetail> result) {
        view.getIndividualMainDetail(result);
      }

      @Override
      protected void onError(int code, String msg) {
        view.requestFailed(code,msg);
      }

      @Override
      protected void onFinish() {
        view.hideLoadDialog();
      }
    });
  }

  public void getBauhiniaManuscriptList(Map<String, Object> queryRequest) {
    view.showLoadDialog();
    // The query map is handed over directly, not through getBody as in the follow request below;
    // the result is a BaseListResponseResult of BauhiniaIndividualArticleInfo.
    BauhiniaApiSubscribe.getInstance().getBauhiniaManuscriptList(queryRequest,
        new DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>>() {
          @Override
          protected void onSuccess(BaseListResponseResult<BauhiniaIndividualArticleInfo> result) {
            view.getBauhiniaManuscriptList(result);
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
   * @param queryRequest the query request
   */
  public void follow(Map<String,Object> queryRequest) {
    view.showLoadDialog();
    // The follow parameters travel through getBody, and the view receives the raw Object result.
    CommentApiSubscribe.getInstance().follow(getBody(queryRequest), new DefaultObserver<Object>() {
      @Override
      protected void onSuccess(Object result) {
        view.follow(result);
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
   * @param hostId    the host id
   * @param hostLabel the host label
   */
  public void unfollow(String hostId, String hostLabel) {
    view.showLoadDialog();
    // Unfollow takes two strings instead of a map and passes them to cancelFollow in the same
    // order, host id then host label.
    CommentApiSubscribe.getInstance().cancelFollow(hostId, hostLabel,
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.unfollow(result);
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
