package com.obbero.zijingcommentary.bean;

import java.io.Serializable;

/**
 * One picture of the image browser: its address (a URL or a local path).
 */
public class BrowserImageInfo implements Serializable {
    private String imgUrl;

    public BrowserImageInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
