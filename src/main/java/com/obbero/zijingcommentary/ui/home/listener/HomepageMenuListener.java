package com.obbero.zijingcommentary.ui.home.listener;

/**
 * description: 主页面上边菜单的监听 关于意见反馈
 */
public interface HomepageMenuListener {

    /**
     * 点击子项目0:是关于  1:意见反馈
     */
    void clickMenuItem(int position);
}
