/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

/**
 * Runs before a route's Activity starts. It either calls {@link Chain#proceed} (at once or later,
 * with the same or a changed request), throws to fail the navigation, or does neither to stop it.
 */
public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {

        /** The request as it reaches this interceptor. */
        RouterRequest request();

        /** Hands the request to the next interceptor, or starts the Activity after the last one. */
        void proceed(RouterRequest request);
    }
}
