package com.obbero.zijingcommentary.bean;

/**
 * Written from its callers: the fields that the app reads.
 */
public class SplashAdInfo {
    private String adImgUrl;
    private String adRedirectUrl;
    private int showTime;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getAdRedirectUrl() {
        return adRedirectUrl;
    }

    public int getShowTime() {
        return showTime;
    }
}
