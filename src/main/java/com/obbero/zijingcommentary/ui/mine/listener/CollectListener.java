package com.obbero.zijingcommentary.ui.mine.listener;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 收藏
 */
public interface CollectListener {

    /**
     * 文章点击事件
     *
     * @param position position
     */
    void clickCollectItem(int position);

    /**
     * 点击编辑
     *
     * @param position position
     */
    void checkCollectItem(int position);

}
