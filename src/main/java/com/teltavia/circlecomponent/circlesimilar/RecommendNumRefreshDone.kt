/*
 * Stops the fragment's refresh and load-more once the follow request finishes.
 */
package com.teltavia.circlecomponent.circlesimilar

class RecommendNumRefreshDone(private val fragment: CircleSimilarFragment): ()->Unit {
    override fun invoke() {
        fragment.stopRefreshAndLoadMore()
    }

}
