/*
 * Callback contract for a column-management screen, which receives one list of ColumnComboEntity
 * records through queryHomeAllColumnInfo.
 */
package com.obbero.zijingcommentary.mvp.home.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;

import java.util.List;

/**
 * 描述	      :栏目管理视图
 */
public interface ColumnManageView extends BaseIView {

    void queryHomeAllColumnInfo(List<ColumnComboEntity> list);
}
