/*
 * Callback contract for a column screen: getColumnList takes an untyped Object result, and
 * getAppPublishNewsList takes a list of ColumnChildObject items.
 */
package com.obbero.zijingcommentary.mvp.home.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;

import java.util.List;

public interface ColumnView extends BaseIView {

    void getColumnList(Object object);

    void getAppPublishNewsList(List<ColumnChildObject> objectList);
}
