/*
 * A shared function object whose invoke does nothing.
 */
package com.teltavia.newscomponent.adapter

internal object DoFollowOrNotNoOp : () -> Unit {
    override fun invoke() {
    }
}
