/*
 * Pairs an account service view with its list position. Both are given at construction and can be
 * replaced later through setters.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaServiceView;

/**
 * <pre>
 *     desc   : 自家号 view 数据结构
 * </pre>
 */

public class ViewBauhiniaServiceInfo {
    private int listPosition;
    private BauhiniaServiceView view;

    /**
     * The only constructor, so every instance starts with a position and a view reference.
     */
    public ViewBauhiniaServiceInfo(int listPosition, BauhiniaServiceView view) {
        this.listPosition = listPosition;
        this.view = view;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public BauhiniaServiceView getView() {
        return view;
    }

    public void setView(BauhiniaServiceView view) {
        this.view = view;
    }
}
