package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * Written from its callers: the fields that the app reads.
 */
public class BauhiniaMainResp {
    private String listType;
    private Object data;

    public String getListType() {
        return listType;
    }

    public Object getData() {
        return data;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
