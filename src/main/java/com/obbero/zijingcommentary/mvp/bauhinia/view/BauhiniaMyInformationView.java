package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;

/**
 * 我的资讯视图
 */
public interface BauhiniaMyInformationView extends BaseIView {

    /**
     * 获取我的资讯信息
     */
    void getBauhiniaMyProfile(BaseResponse<BauhiniaMyInformationResult> o);
}
