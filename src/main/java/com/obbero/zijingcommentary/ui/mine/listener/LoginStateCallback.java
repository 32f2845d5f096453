package com.obbero.zijingcommentary.ui.mine.listener;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 登录状态回调
 */
public interface LoginStateCallback {

    /**
     * 状态回调
     *
     * @param logged true：已登录
     */
    void pass(boolean logged);

}
