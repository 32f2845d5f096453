/*
 * Turns the follow response into a follow count on the fragment, then switches between the
 * followed-posts list and the attention layout.
 */
package com.teltavia.circlecomponent.circlesimilar

import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.http.CustomResponse

class RecommendNumSuccess(private val fragment: CircleSimilarFragment) : (CustomResponse<HLCoreResponseEntity<CircleSimilarFragment.RecommendData>>) ->Unit {
    override fun invoke(it: CustomResponse<HLCoreResponseEntity<CircleSimilarFragment.RecommendData>>) {
        try {
            // A null or empty pageResults counts as 0; for example, three results give 3.
            fragment.mUserAttentionNum = if (ObjectUtils.isEmpty(it.data?.pageResults)) 0 else it.data?.pageResults!!.size
            if (fragment.mUserAttentionNum > 0) {
                fragment.layoutAttention.visibility = View.GONE
                fragment.bodyRecyclerView.visibility  = View.VISIBLE
                fragment.initUserAttention()
            }else if (fragment.mUserAttentionNum == 0) {
                fragment.layoutAttention.visibility = View.VISIBLE
                fragment.bodyRecyclerView.visibility = View.GONE
                // With no follows, the attention layout is shown and recommendations are requested
                // instead.
                fragment.getRecommendList()
            }
        } catch (e: Exception) {
            fragment.layoutAttention.visibility = View.VISIBLE
            fragment.bodyRecyclerView.visibility = View.GONE
        }
    }
}
