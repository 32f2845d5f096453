/*
 * Sends the application screen's two requests, entering the platform and checking an invitation
 * code, and reports each outcome to the view given at construction. Each method first asks the
 * view to show its loading dialog. It then starts the call through the shared BauhiniaApiSubscribe
 * instance. The observer's success, error and finish hooks go to the view's matching callback, to
 * requestFailed and to hideLoadDialog.
 */
package com.obbero.zijingcommentary.mvp.bauhinia.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaApplyView;

import java.util.Map;

public class BauhiniaApplyModel extends BaseModel {

  private final BauhiniaApplyView view;

  public BauhiniaApplyModel(BauhiniaApplyView view) {
    this.view = view;
  }

  /**
   * Entry bauhinia platform.
   *
   * @param jsonObject the map
   */
  public void entryBauhiniaPlatform(Map<String, Object> jsonObject) {
    view.showLoadDialog();
    // The map is sent through getBody, while the invitation code below goes to the subscribe call
    // as a plain string.
    BauhiniaApiSubscribe.getInstance().entryBauhiniaPlatform(getBody(jsonObject),
        new DefaultObserver<Object>() {
          @Override
          protected void onSuccess(Object result) {
            view.entryBauhiniaPlatform(result);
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
