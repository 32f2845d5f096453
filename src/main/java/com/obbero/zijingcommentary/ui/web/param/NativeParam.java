/*
 * Serializable bean pairing an operation name and a callback string with its NativeOptions.
 * Serializing it also serializes the nested options, so they must be serializable.
 */
package com.obbero.zijingcommentary.ui.web.param;

import java.io.Serializable;

public class NativeParam implements Serializable {
    private String operate;
    private String callback;
    private NativeOptions options;

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public NativeOptions getOptions() {
        return options;
    }

    public void setOptions(NativeOptions options) {
        this.options = options;
    }
}
