package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;

/**
 * 我的资讯搜索视图
 */
public interface BauhiniaServiceSearchView extends BaseIView {

    /**
     * 搜索
     */
    void searchBauhinia(BaseListResponseResult<BauhiniaInfo> response);

    /**
     * 关注
     */
    void follow(int bauhiniaId, Object result);

    /**
     * 取消关注
     */
    void unfollow(int bauhiniaId, Object result);
}
