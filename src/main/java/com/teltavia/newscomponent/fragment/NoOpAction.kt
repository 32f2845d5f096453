/*
 * A shared action whose invoke does nothing, for callers that need a callback.
 */
package com.teltavia.newscomponent.fragment

object NoOpAction : Function0<Unit> {
    override fun invoke() { }
}
