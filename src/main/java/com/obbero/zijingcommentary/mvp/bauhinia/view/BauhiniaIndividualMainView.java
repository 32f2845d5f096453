package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.IndividualDetail;

/**
 * 紫荆花个人主页视图
 */
public interface BauhiniaIndividualMainView extends BaseIView {

    /**
     * 获取个人主页文稿列表
     */
    void getBauhiniaManuscriptList(BaseListResponseResult<BauhiniaIndividualArticleInfo> o);

    /**
     * 获取紫荆花号个人主页详情信息
     */
    void getIndividualMainDetail(BaseResponse<IndividualDetail> o);

    /**
     * 取消关注
     */
    void unfollow(Object o);

    /**
     * 关注
     */
    void follow(Object o);
}
