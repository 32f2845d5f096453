/*
 * Callback contract for the splash screen that pairs each of its three startup results with a
 * failure method, which receives only the error message.
 */
package com.obbero.zijingcommentary.mvp.main.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.SplashAdInfo;
import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;

import java.util.List;

public interface SplashView extends BaseIView {
    void getColumnList(ColumnResponse response);

    void getColumnFail( String msg);

    void getUserInfo(UserInfoEntity entity);

    void getUserInfoFail(String msg);

    void getStartPage(List<SplashAdInfo> adInfoList);

    void getStartPageFail( String msg);
}
