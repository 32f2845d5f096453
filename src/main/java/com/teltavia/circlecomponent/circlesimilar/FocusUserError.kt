/*
 * Follow-request error callback that does nothing, so the follow icons stay unchanged.
 */
package com.teltavia.circlecomponent.circlesimilar

internal object FocusUserError : () -> Unit {
    override fun invoke() {

    }
}
