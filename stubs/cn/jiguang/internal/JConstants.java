/*
 * Stand-in for the JPush (Jiguang) SDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.jiguang.internal;

public class JConstants {

    /** When true, the push stand-in logs each of its calls. */
    public static boolean CMD_TO_PRINT_ALL_LOG = false;

    private JConstants() {
    }
}
