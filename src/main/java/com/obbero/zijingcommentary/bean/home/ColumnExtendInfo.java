package com.obbero.zijingcommentary.bean.home;

/**
 * Written from its callers: the fields that the app reads.
 */
public class ColumnExtendInfo {
    private String code;

    public String getCode() {
        return code;
    }
}
