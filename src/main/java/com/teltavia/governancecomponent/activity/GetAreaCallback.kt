package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.governancecomponent.adapter.PopAdapter
import com.teltavia.governancecomponent.entity.AreaEntity

// Stores the received area list and shows it in the pop list; toasts when the list is empty
private class GetAreaCallback(private val owner: PublishGovernanceActivity) : (CustomResponse<List<AreaEntity>>) -> Unit {
    override fun invoke(data : CustomResponse<List<AreaEntity>>) {
        // A null body does nothing: no list update and no toast.
        data.data?.apply {
            if (size > 0) {
                // The cast does not copy, so the response list itself is stored.
                owner.areaDatas = this as MutableList<AreaEntity>
                owner.resetAreaShowData(owner.areaDatas)
                // With no view or adapter, only areaDatas and the shown data change.
                owner.publish_gov_pop_rc?.apply {
                    (adapter as PopAdapter<AreaEntity>?)?.setList(owner.areaDatas)
                }
            } else {
                XHLToastUtil.toast("区域数据为空", true)
            }
        }
    }
}
