package com.obbero.zijingcommentary.ui.home.listener;

/**
 * description: 被移除后备选的栏目监听
 */
public interface ColumnRemoveListener {

    //添加栏目
    void addColumn(int position);
}
