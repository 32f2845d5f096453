/*
 * Final-step callback that stops the fragment's refresh and load-more.
 */
package com.teltavia.circlecomponent.circlesimilar

class UserAttentionRefreshDone(private val fragment: CircleSimilarFragment):()->Unit {
    override fun invoke() {
        fragment.stopRefreshAndLoadMore()
    }
}
