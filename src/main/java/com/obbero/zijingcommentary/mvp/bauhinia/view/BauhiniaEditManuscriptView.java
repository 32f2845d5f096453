package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseResultResponse;
import com.obbero.zijingcommentary.ui.web.param.OptionType;

/**
 * 创建或修改稿件视图
 */
public interface BauhiniaEditManuscriptView extends BaseIView {

    /**
     * 创建稿件
     */
    void createBauhiniaArticle(OptionType type, BaseResultResponse<String> o);

    /**
     * 修改稿件
     */
    void updateBauhiniaArticle(OptionType type, BaseResultResponse<String> o);

    /**
     * 获取最新保存的草稿信息
     */
    void getNewlyDraftArticle(BaseResultResponse<String> o);

    /**
     * 审核通过
     */
    void auditBauhiniaArticle(Object o);
}
