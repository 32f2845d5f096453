/*
 * Stand-in for the JPush SDK, which no registry here serves: only the members this app calls.
 */
package cn.jpush.android.api;

/**
 * The result of a tag or alias operation.
 */
public class JPushMessage {
}
