package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;

/**
 * 我的资讯服务
 */
public interface BauhiniaMyServiceView extends BaseIView {

    /**
     * 获取我的文章
     */
    void getBauhiniaMyArticleList(BaseListResponseResult<BauhiniaIndividualArticleInfo> o);

    /**
     * 确认置顶
     */
    void confirmTopArticle(int articleId);

    /**
     * 取消置顶
     */
    void cancelTopArticle(int articleId);

    /**
     * 删除文章
     */
    void deleteArticle(int articleId);
}
