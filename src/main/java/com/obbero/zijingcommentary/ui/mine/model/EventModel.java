/*
 * Carries one event code, meant to be one of the four constants here, fixed at construction; the
 * constructor accepts any int without checking.
 */
package com.obbero.zijingcommentary.ui.mine.model;

public class EventModel {
    public static final int EVENT_EDIT = 1000;
    public static final int EVENT_DELETE = 1001;
    public static final int EVENT_CANCEL = 1002;
    public static final int EVENT_UPDATEPSW = 1003;

    private int messageType;

    public EventModel(int eventMessgeType) {
        this.messageType = eventMessgeType;
    }

    public int getMessageType() {
        return messageType;
    }
}
