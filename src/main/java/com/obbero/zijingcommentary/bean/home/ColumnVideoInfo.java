/*
 * Column item that adds video media details to the shared column base fields.
 */
package com.obbero.zijingcommentary.bean.home;

public class ColumnVideoInfo extends ColumnBaseInfo{
    private MediaInfo media;//视频介绍详情

    public MediaInfo getMedia() {
        return media;
    }

    public void setMedia(MediaInfo media) {
        this.media = media;
    }
}
