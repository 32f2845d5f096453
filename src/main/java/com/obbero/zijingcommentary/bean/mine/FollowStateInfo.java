package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class FollowStateInfo {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
