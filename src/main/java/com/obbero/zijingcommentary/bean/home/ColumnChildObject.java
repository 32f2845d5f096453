/*
 * One typed child entry of a column: a list type string, an untyped data payload and a sort key.
 */
package com.obbero.zijingcommentary.bean.home;

public class ColumnChildObject {

    // 列表类型
    private String listType;

    /**
     * Typed as Object, so readers must cast it to the type they expect.
     */
    private Object data;

    /**
     * A String, so sorting on it compares text unless callers convert it.
     */
    private String sortNo;

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
