/*
 * Reads and saves the user's basic platform information for the view held in a final field. The
 * read returns a BaseResponse of BauhiniaBasicInfo to getBauhiniaMyBasicInfo. The save sends the
 * caller's map through getBody and passes the plain Object result to modifyBauhiniaMyBasic. Both
 * show the loading dialog before the request, route errors to requestFailed and hide the dialog in
 * onFinish.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaBasicInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaModifyBasicInformationView;

import java.util.Map;

public class BauhiniaModifyBasicInformationModel extends BaseModel {

  private final BauhiniaModifyBasicInformationView view;

  public BauhiniaModifyBasicInformationModel(BauhiniaModifyBasicInformationView view) {
    this.view = view;
  }

  /**
   * 个人信息详情
   */
  public void getBauhiniaMyBasicInfo() {
    view.showLoadDialog();
    // No arguments are sent; the observer is the only parameter.
    BauhiniaApiSubscribe.getInstance().getBauhiniaMyBasicInfo(
        new DefaultObserver<BaseResponse<BauhiniaBasicInfo>>() {
          @Override
          protected void onSuccess(BaseResponse<BauhiniaBasicInfo> result) {
            view.getBauhiniaMyBasicInfo(result);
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

  public void modifyBauhiniaMyBasic(Map<String, Object> jsonObject) {
    view.showLoadDialog();
    // The map is the whole request content; nothing is added to it or checked in it here before
    // getBody.
    BauhiniaApiSubscribe.getInstance().modifyBauhiniaMyBasic(getBody(jsonObject),
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.modifyBauhiniaMyBasic(result);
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
