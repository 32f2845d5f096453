/*
 * Single screen callback that receives one page of the user's messages, wrapped in a list
 * response.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;

public interface MyMessageView extends BaseIView {

    // 获取我的消息集合
    void getMyMessageList(BaseListResponseResult<MyMessageInfo> dataList);
}
