/*
 * Replaces the fragment's attentionList with the response's dataList and hands it to
 * attentionAdapter.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity

internal class RecommendListSuccess(
    private val fragment: CircleSimilarFragment,
) : (HLCoreResponseEntity<CircleSimilarFragment.RecommendData>) -> Unit {
    override fun invoke(response: HLCoreResponseEntity<CircleSimilarFragment.RecommendData>) {
        // toMutableList makes a new list; a null dataList becomes an empty list, so the adapter
        // never receives null.
        fragment.attentionList = response.dataList?.toMutableList() ?: mutableListOf()
        fragment.attentionAdapter.setNewInstance(fragment.attentionList)
    }
}
