package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainResp;

/**
 * 紫荆花列表接口类
 */
public interface BauhiniaView extends BauhiniaFollowIView {

    /**
     * 获取紫荆花首页列表
     */
    void getBauhiniaHomepageList(BaseListResponseResult<BauhiniaMainResp> result);
}
