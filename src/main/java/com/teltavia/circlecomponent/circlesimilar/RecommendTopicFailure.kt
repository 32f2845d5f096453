/*
 * Error callback for the topic request; invoking it changes nothing.
 */
package com.teltavia.circlecomponent.circlesimilar

object RecommendTopicFailure: ()->Unit {
    override fun invoke() {

    }
}
