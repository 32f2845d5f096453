/*
 * Single screen callback that receives one page of previously viewed posts, wrapped in a list
 * response.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;

public interface HistoryPushView extends BaseIView{

    // 获取浏览过的推文集合
    void getHistoryPushList(BaseListResponseResult<HistoryPushInfo> dataList);
}
