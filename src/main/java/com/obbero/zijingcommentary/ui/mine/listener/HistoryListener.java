package com.obbero.zijingcommentary.ui.mine.listener;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 浏览历史
 */
public interface HistoryListener {

    /**
     * 点击编辑
     *
     * @param position position
     */
    void checkCollectItem(int position);

}
