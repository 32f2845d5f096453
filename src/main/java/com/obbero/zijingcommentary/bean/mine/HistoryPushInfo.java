package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class HistoryPushInfo {
    private String synopsis;
    private String pushInfo;
    private String pushTime;

    public String getSynopsis() {
        return synopsis;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public String getPushTime() {
        return pushTime;
    }
}
