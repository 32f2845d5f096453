/*
 * Decides login state from whether a non-empty access token is stored, and on logout wipes the
 * stored token, the cached user info and the saved app state.
 */
package com.obbero.zijingcommentary.util;

import android.text.TextUtils;

import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

/**
 * 账户类工具
 *
 */

public class AccountUtils {

  /**
   * 判断是否登录
   */
  public static boolean isLogin() {
    return !TextUtils.isEmpty(OauthTokenHelper.getInstance().getAccessToken());
  }

  /**
   * 退出时删除所有数据
   */
  public static void clearData() {

    OauthTokenHelper.getInstance().clearTokenInfo();
    UserInfoDML.getInstance().deleteAllData();
    AppStateHelper.getInstance().clearAppState();
  }
}
