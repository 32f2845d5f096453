package com.obbero.zijingcommentary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the image browser is started with (extra "intent_key_browser_image"): the pictures and the
 * one shown first.
 */
public class BrowserImageData implements Serializable {
    private final int currentIndex;
    private final List<BrowserImageInfo> list;

    public BrowserImageData(int currentIndex, List<BrowserImageInfo> list) {
        this.currentIndex = currentIndex;
        this.list = list;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<BrowserImageInfo> getList() {
        return list;
    }
}
