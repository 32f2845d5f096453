/*
 * Column group response with a remark, a version string, traditional and simplified Chinese column
 * lists, and a grey-out flag. The two list getters never return null: on first access they create
 * an empty list and keep it.
 */
package com.obbero.zijingcommentary.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 栏目信息汇总
 * </pre>
 */

public class ColumnResponse {

    private String remark; // 栏目组描述
    private String v;//版本号

    //繁体服务数据列表
    private List<ColumnInfo> listTC;

    //简体服务数据列表
    private List<ColumnInfo> listCN;

    // 是否变灰
    private boolean canGrey;



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public List<ColumnInfo> getListTC() {
        // Replaces null with an empty list that is stored, so items added to the returned list
        // persist.
        if(this.listTC==null)
            this.listTC=new ArrayList<>();
        return listTC;
    }

    /**
     * Null is accepted here; the next getListTC call swaps in an empty list.
     */
    public void setListTC(List<ColumnInfo> listTC) {
        this.listTC = listTC;
    }

    public List<ColumnInfo> getListCN() {
        // Same lazy rule as getListTC: the created empty list is stored and returned on later
        // calls.
        if(this.listCN==null)
            this.listCN=new ArrayList<>();
        return listCN;
    }

    public void setListCN(List<ColumnInfo> listCN) {
        this.listCN = listCN;
    }

    public boolean isCanGrey() {
        return canGrey;
    }

    public void setCanGrey(boolean canGrey) {
        this.canGrey = canGrey;
    }
}
