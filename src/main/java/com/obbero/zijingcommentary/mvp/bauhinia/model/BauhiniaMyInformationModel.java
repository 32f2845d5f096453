/*
 * Loads the user's platform profile and passes the BaseResponse to the view's
 * getBauhiniaMyProfile, showing the loading dialog before the request, sending failures to
 * requestFailed and hiding the dialog in onFinish.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMyInformationView;

/**
 * Unlike the other models in this package it does not extend BaseModel; its only request needs no
 * body.
 */
public class BauhiniaMyInformationModel {

  private final BauhiniaMyInformationView view;

  public BauhiniaMyInformationModel(BauhiniaMyInformationView view) {
    this.view = view;
  }


  /**
   * 个人信息详情
   */
  public void getBauhiniaMyProfile() {
    view.showLoadDialog();
    BauhiniaApiSubscribe.getInstance().getBauhiniaMyProfile(
        new DefaultObserver<BaseResponse<BauhiniaMyInformationResult>>() {
          @Override
          protected void onSuccess(BaseResponse<BauhiniaMyInformationResult> result) {
            view.getBauhiniaMyProfile(result);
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
