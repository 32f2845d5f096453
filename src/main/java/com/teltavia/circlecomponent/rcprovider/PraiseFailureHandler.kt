/*
 * Error handler for the praise request; it does nothing.
 */
package com.teltavia.circlecomponent.rcprovider

object PraiseFailureHandler :
    () -> Unit {
    override fun invoke() {
    }
}
