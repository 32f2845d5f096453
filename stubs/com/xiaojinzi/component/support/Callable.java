/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.support;

/** Supplies a service implementation to ServiceManager. */
public interface Callable<T> {
    T get();
}
