/*
 * Title click callback for a TitleBar; the default does nothing.
 */
package com.teltavia.basecomponent.view.titlebar;

/**
 * 标题点击监听
 */
public interface OnTitleClickListener {

    default void onTitleClick(TitleBar titleBar) {}
}
