/*
 * Calls a presenter or observer makes on its screen: loading indicators, ending a refresh,
 * messages by text or string resource, and showing an ApiException.
 */
package com.obbero.zijingcommentary.mvp;

import androidx.annotation.StringRes;

import com.obbero.zijingcommentary.http.exception.ApiException;

public interface IView {

    /**
     * 显示加载
     */
    void showRefreshLoading();

    /**
     * 显示加载
     */
    void showLoadingDialog(String message);

    /**
     * 隐藏加载
     */
    void hideLoadingDialog();

    /**
     * 关闭刷新
     */
    void finishRefresh();

    /**
     * 显示信息
     */
    void showMessage(String message);

    /**
     * 显示信息
     */
    void showMessage(@StringRes int message);

    /**
     * 处理异常信息
     */
    void showErrorException(ApiException e);
}
