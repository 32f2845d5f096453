/*
 * Reuses the text item provider for report entries by swapping in a report layout, setting
 * isReport to true and registering under the CIRCLE_REPORT view type, while baseConvert leaves all
 * binding to the parent.
 */
package com.teltavia.circlecomponent.rcprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.circlecomponent.R

 class FriendCircleTextRcItemReportProvider<T> : FriendCircleTextRcItemProvider<T>() {

    override var customLayoutRes: Int = R.layout.friend_circle_text_rc_item_report_layout

    override var isReport = true

    override val itemViewType: Int get() {
        return  ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_REPORT
    }

    override fun baseConvert(helper: BaseViewHolder, data: MomentsParamsDataLisInfo) {
        super.baseConvert(helper, data)
    }


}
