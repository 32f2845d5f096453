/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.support;

public final class Utils {

    private Utils() {
    }

    /** Returns value, or throws NullPointerException naming the parameter when it is null. */
    public static <T> T checkNullPointer(T value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("parameter '" + parameterName + "' is null");
        }
        return value;
    }
}
