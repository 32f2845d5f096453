/*
 * Stand-in for the JPush SDK, which no registry here serves: only the members this app calls.
 */
package cn.jpush.android.api;

/**
 * A notification the user opened.
 */
public class NotificationMessage {

    /** The notification's extras, a JSON object text. */
    public String notificationExtras;
}
