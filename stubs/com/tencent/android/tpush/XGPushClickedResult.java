/*
 * Stand-in for the Tencent XG push SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.tencent.android.tpush;

/**
 * The notification click that started an activity.
 */
public class XGPushClickedResult {

    private final String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    /** The custom content the notification carried, a JSON object text. */
    public String getCustomContent() {
        return customContent;
    }
}
