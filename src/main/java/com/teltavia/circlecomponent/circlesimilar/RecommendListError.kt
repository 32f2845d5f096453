/*
 * Recommend-list error callback with an empty body, so failures change nothing.
 */
package com.teltavia.circlecomponent.circlesimilar

internal object RecommendListError : () -> Unit {
    override fun invoke() {

    }
}
