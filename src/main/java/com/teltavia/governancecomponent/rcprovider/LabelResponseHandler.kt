/*
 * Turns the label list response into the provider's type filter options and marks those options as
 * refreshed.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.governancecomponent.entity.LabelEntity

internal class LabelResponseHandler(private val provider: MainGovernanceHeaderProvider) :
    (CustomResponse<List<LabelEntity>>) -> Unit {
    override fun invoke(response: CustomResponse<List<LabelEntity>>) {
        provider.mTypePopDataRefreshed = true
        val popDatas = mutableListOf<Pair<String, String>>()
        // The entry with an empty code and 全部 ("all") always comes first, so null data still
        // yields one option.
        popDatas.add(Pair("", "全部"))
        response.data?.forEach {
            popDatas.add(Pair(it.code, it.value))
        }
        provider.typeDatas = popDatas
    }
}
