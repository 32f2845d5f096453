/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.support;

/** A function of one argument, used by the generated fragment factories. */
public interface Function1<I, O> {
    O apply(I input);
}
