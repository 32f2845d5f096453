/*
 * Final handler of the recommend-list request; stops the fragment's refresh and load-more.
 */
package com.teltavia.circlecomponent.circlesimilar

internal class RecommendListFinal(
    private val fragment: CircleSimilarFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.stopRefreshAndLoadMore()
    }
}
