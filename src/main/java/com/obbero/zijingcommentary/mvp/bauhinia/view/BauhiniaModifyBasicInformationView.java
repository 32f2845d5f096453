package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaBasicInfo;

/**
 * 修改紫荆花号基本资料
 */
public interface BauhiniaModifyBasicInformationView extends BaseIView {

    /**
     * 获取紫荆花号基本资料
     */
    void getBauhiniaMyBasicInfo(BaseResponse<BauhiniaBasicInfo> o);

    /**
     * 修改紫荆花号基本资料
     */
    void modifyBauhiniaMyBasic(Object o);
}
