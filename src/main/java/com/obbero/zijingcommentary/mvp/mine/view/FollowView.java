/*
 * Screen callbacks for the follow list: a page of follows arrives wrapped in a list response, and
 * follow and unfollow both pass an int type along with an untyped result.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.FollowInfo;

public interface FollowView extends BaseIView {

    // 获取关注集合
    void getFollowList(BaseListResponseResult<FollowInfo> dataList);

    // 取消关注
    void unfollow(int type, Object obj);

    // 关注
    void follow(int type, Object obj);
}
