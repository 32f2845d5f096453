package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;

/**
 * 搜索紫荆花内容
 */
public interface BauhiniaSearchView extends BaseIView {

    /**
     * 搜索紫荆花文稿
     *
     * @param result 结果
     */
    void searchBauhiniaArticleListener(BaseListResponseResult<BauhiniaIndividualArticleInfo> result);
}
