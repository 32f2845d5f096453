/*
 * Left-button click callback for a TitleBar; the default does nothing.
 */
package com.teltavia.basecomponent.view.titlebar;

/**
 * 左部按钮点击监听
 */
public interface OnLeftClickListener {

    default void onLeftClick(TitleBar titleBar) {}
}
