package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;

/**
 * 紫荆花号搜索视图
 */
public interface BauhiniaMoreIView extends BaseIView {

    /**
     * 搜索紫荆花号
     */
    void searchBauhinia(BaseListResponseResult<BauhiniaInfo> response);

    /**
     * 关注
     */
    void follow(int bauhiniaId, Object o);

    /**
     * 取消关注
     */
    void unfollow(int bauhiniaId, Object o);
}
