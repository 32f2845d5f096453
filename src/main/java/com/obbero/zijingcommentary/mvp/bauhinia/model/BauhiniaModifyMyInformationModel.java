/*
 * Loads the user's platform profile, saves edits to it and checks an invitation code, delivering
 * each result to the view held in a final field. All three calls use the shared
 * BauhiniaApiSubscribe instance and show the loading dialog first. They report failures through
 * requestFailed with the code and message and hide the dialog in the observer's onFinish. The
 * profile result type, BauhiniaMyInformationResult, is the same one BauhiniaMyInformationModel
 * loads.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaModifyMyInformationView;

import java.util.Map;

public class BauhiniaModifyMyInformationModel extends BaseModel {

  private final BauhiniaModifyMyInformationView view;

  public BauhiniaModifyMyInformationModel(BauhiniaModifyMyInformationView view) {
    this.view = view;
  }

  /**
   * 个人信息详情
   */
  public void getBauhiniaMyProfile() {
    view.showLoadDialog();
    // Takes no input; the view receives the whole BaseResponse, not the unwrapped profile.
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

  public void modifyBauhiniaPlatformInfo(Map<String, Object> jsonObject) {
    view.showLoadDialog();
    // The edit map is passed through getBody, and the view gets back only an untyped Object.
    BauhiniaApiSubscribe.getInstance().modifyBauhiniaPlatformInfo(getBody(jsonObject),
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.modifyBauhiniaPlatformInfo(result);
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
   * 验证邀请码是否有效
   *
   * @param invitationCode
   */
  public void checkInvitationCode(String invitationCode) {
    view.showLoadDialog();
    // This is the same request as in BauhiniaApplyModel: the code is sent as a plain string and
    // the raw result goes to the view's checkInvitationCode.
    BauhiniaApiSubscribe.getInstance().checkInvitationCode(invitationCode,
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.checkInvitationCode(result);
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
