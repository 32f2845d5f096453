/*
 * Search error callback with an empty body; failures leave the results unchanged.
 */
package com.teltavia.circlecomponent.circlesimilar

internal object SearchTopicsError : () -> Unit {
    override fun invoke() {

    }
}
