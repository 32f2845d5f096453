/*
 * Single callback that hands the profile screen a UserInfoEntity from the db entity package.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;

public interface MineView extends BaseIView {

    // 获取用户信息
    void getUserInfo(UserInfoEntity entity);
}
