/*
 * Presenter lifecycle: BasePresenter calls onStart on attach and onDestroy on teardown.
 */
package com.obbero.zijingcommentary.mvp;

public interface IPresenter {

    /**
     * Presenter初始化数据
     */
    void onStart();

    /**
     * 释放资源
     */
    void onDestroy();
}
