/*
 * Error handler for the moments detail request; it does nothing.
 */
package com.teltavia.circlecomponent.rcprovider

object MomentsDetailFailureHandler :
    () -> Unit {
    override fun invoke() {
    }
}
