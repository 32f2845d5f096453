/*
 * Right-button click callback for a TitleBar; the default does nothing.
 */
package com.teltavia.basecomponent.view.titlebar;

/**
 * 右部按钮点击监听
 */
public interface OnRightClickListener {

    default void onRightClick(TitleBar titleBar) {}
}
