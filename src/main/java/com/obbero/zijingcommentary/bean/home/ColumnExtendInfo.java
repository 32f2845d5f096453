package com.obbero.zijingcommentary.bean.home;

/**
 * Written from its callers: the fields that the app reads.
 */
public class ColumnExtendInfo {
    private String code;
    private boolean canEdit;

    public String getCode() {
        return code;
    }

    /** Whether the user may move or remove this column in the column manager. */
    public boolean isCanEdit() {
        return canEdit;
    }
}
