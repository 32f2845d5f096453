package com.obbero.zijingcommentary.bean.share;

import com.obbero.zijingcommentary.trilateral.SHARE_MEDIA;

/**
 * One cell of a share dialog: its icon, its name and the platform it shares to.
 */
public class ShareWayInfo {
    private final int drawableId;
    private final String name;
    private final SHARE_MEDIA shareMedia;

    public ShareWayInfo(int drawableId, String name, SHARE_MEDIA shareMedia) {
        this.drawableId = drawableId;
        this.name = name;
        this.shareMedia = shareMedia;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }
}
