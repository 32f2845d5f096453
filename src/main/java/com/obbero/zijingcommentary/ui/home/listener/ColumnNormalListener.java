package com.obbero.zijingcommentary.ui.home.listener;

/**
 * description: 栏目的监听(默认的栏目)
 */
public interface ColumnNormalListener {

    //删除栏目
    void removeColumn(int position);

    //改变编辑状态
    void editState(boolean isEdit);

    //保存栏目状态
    void saveColumn();
}
