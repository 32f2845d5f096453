/*
 * Callback contract through which a presenter hands a SpecialColumnResponse to the screen that
 * shows it.
 */
package com.obbero.zijingcommentary.mvp.home.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.home.SpecialColumnResponse;

/**
 * 描述   :专题栏目
 */
public interface SpecialColumnView extends BaseIView {

    void getColumnList(SpecialColumnResponse response);

}
