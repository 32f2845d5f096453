/*
 * Binds one asked-question row. When the item is a WZItemEntity, the title appears after a red
 * question prefix and the official reply summary after a red prefix, or the reply is hidden. A
 * link view opens the related news through the WebService and is shown only when corrNews is
 * present. Any other item type leaves these views as they were.
 */
package com.teltavia.governancecomponent.rcprovider

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.service.ServiceManager

class GovernanceRecommendExtraRcItemProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override var customLayoutRes = R.layout.rc_item_gov_recommend

    override val itemViewType: Int get() = 0x2009


    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        // Recorded once so the later blocks can cast data; when false, the title and reply views
        // keep whatever a reused holder last showed.
        val flag = data is WZItemEntity
        if (data is WZItemEntity) {
            helper.getView<View>(R.id.linkJumpView)?.let { view ->
                if (ObjectUtils.isNotEmpty(data.corrNews)) {
                    view.setOnClickListener {
                        // Both services are looked up when the link is clicked, not when the row
                        // is bound.
                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                            context,
                            data.corrNews!!,
                            ServiceManager.get(GovernanceComponentService::class.java)
                                ?.getAskPoliticsWebParam()!!
                        )
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
        helper.getView<TextView>(R.id.tv_title)?.let {
            if (flag) SpannableStringUtils.setBaseStr("问：${(data as WZItemEntity).title}")
                .setTvForegroundColor(Color.parseColor("#E0311D"), "问：")
                .setSpan(it)
        }

        helper.getView<TextView>(R.id.officalReplyTv)?.let {
            if (flag) {
                // Visibility is set in both branches because holders are reused; an empty or null
                // replySynopsis hides the view.
                if (ObjectUtils.isNotEmpty((data as WZItemEntity).replySynopsis)) {
                    SpannableStringUtils.setBaseStr("官方回复：${data.replySynopsis}")
                        .setTvForegroundColor(Color.parseColor("#E0311D"), "官方回复：")
                        .setSpan(it)
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

}
