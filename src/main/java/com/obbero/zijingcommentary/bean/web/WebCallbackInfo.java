package com.obbero.zijingcommentary.bean.web;

/**
 * A JavaScript function of the page to call back, with its argument text.
 */
public class WebCallbackInfo {
    private final String functionName;
    private final String functionParam;

    public WebCallbackInfo(String functionName, String functionParam) {
        this.functionName = functionName;
        this.functionParam = functionParam;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionParam() {
        return functionParam;
    }
}
