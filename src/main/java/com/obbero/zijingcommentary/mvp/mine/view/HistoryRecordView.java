/*
 * Screen callbacks for browsing history: a page of records arrives wrapped in a list response, and
 * deleting records reports an untyped result.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;

public interface HistoryRecordView extends BaseIView {

    // 获取浏览记录集合
    void getHistoryRecordList(BaseListResponseResult<HistoryRecordInfo> dataList);

    // 删除列表
    void deleteHistoryRecords(Object obj);
}
