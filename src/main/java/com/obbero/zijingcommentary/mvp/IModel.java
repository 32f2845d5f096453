/*
 * Model contract whose single method, called from BasePresenter.onDestroy, releases resources.
 */
package com.obbero.zijingcommentary.mvp;

public interface IModel {
    /**
     * 释放资源
     */
    void onDestroy();
}
