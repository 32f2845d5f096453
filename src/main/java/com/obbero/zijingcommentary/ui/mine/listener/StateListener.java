package com.obbero.zijingcommentary.ui.mine.listener;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 状态监听
 */
public interface StateListener {
    /**
     * 状态回执
     */
    void pass();
}
