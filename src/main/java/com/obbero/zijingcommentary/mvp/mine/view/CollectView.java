/*
 * Screen callbacks for the favourites list: a page of collected items arrives wrapped in a list
 * response, and cancelling a favourite reports an untyped result.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.CollectInfo;

public interface CollectView extends BaseIView {

    // 获取我的收藏集合
    void getMyCollectList(BaseListResponseResult<CollectInfo> dataList);

    // 取消收藏
    void cancelCollect(Object obj);
}
