/*
 * Final-step callback that ends the fragment's refresh and load-more state.
 */
package com.teltavia.circlecomponent.circlesimilar

class PostDateRefreshDone(private val fragment: CircleSimilarFragment): ()->Unit {
    override fun invoke() {
        fragment.stopRefreshAndLoadMore()
    }
}
