/*
 * Final handler of the search request; stops the fragment's refresh and load-more.
 */
package com.teltavia.circlecomponent.circlesimilar

internal class SearchTopicsFinal(
    private val fragment: CircleSimilarFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.stopRefreshAndLoadMore()
    }
}
