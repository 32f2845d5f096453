/*
 * Error callback for the follow request; invoking it changes nothing.
 */
package com.teltavia.circlecomponent.circlesimilar

object RecommendNumFailure: ()->Unit {
    override fun invoke() {

    }
}
