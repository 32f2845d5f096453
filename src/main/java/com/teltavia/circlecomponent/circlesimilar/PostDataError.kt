/*
 * Error callback with an empty body; a failure changes nothing.
 */
package com.teltavia.circlecomponent.circlesimilar

internal object PostDataError : () -> Unit {
    override fun invoke() {

    }
}
