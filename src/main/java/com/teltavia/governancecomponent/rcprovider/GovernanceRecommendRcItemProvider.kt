/*
 * Extends the MainGovernanceNewsProvider binding for one recommended question row after
 * super.convert has run. For WZItemEntity data it wires the linked-news view and the linked-news
 * title so that a tap opens either the in-app news page or the web activity. It also prefixes the
 * title with a colored "问：" label and shows a colored official-reply line only when a reply
 * synopsis exists. Other data types get only the base binding, although tv_title and
 * officalReplyTv are still looked up for them.
 */
package com.teltavia.governancecomponent.rcprovider

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * @Package       com.teltavia.governancecomponent.rcprovider
 * @ClassName:    GovernanceRecommendRcItemProvider
 */
class GovernanceRecommendRcItemProvider<T> : MainGovernanceNewsProvider<T>() {
    /**
     * Uses the same row layout that GovernanceRecommendRcItemAdapter inflates, so the ids looked
     * up below must exist in it.
     */
    override var customLayoutRes: Int = R.layout.rc_item_gov_recommend

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is WZItemEntity) {
            // getView requires linkJumpView to be in the layout, unlike the getViewOrNull lookup
            // used for the title below.
            val heandIconView = helper.getView<View>(R.id.linkJumpView)
            // ObjectUtils.isNotEmpty treats a null corrNews as empty, so in that case the link
            // view is hidden and no click listener is set.
            if (ObjectUtils.isNotEmpty(data.corrNews)) {
                heandIconView.setOnClickListener {
                    //联动新闻
                    //如果是核心新闻
                    if (data.corrNews?.isHLCoreNews.orFalse()) {
                        NewsJumpUtils.jumpToTargePage(data.corrNews)
                    } else {
                        // The web parameters are fetched from the governance service at click time
                        // rather than at bind time, and corrNews is known to be non-null here
                        // because the emptiness check above passed.
                        ServiceManager.get(WebService::class.java)
                            ?.startWebActivity(
                                context,
                                data.corrNews!!,
                                ServiceManager.get(GovernanceComponentService::class.java)?.getAskPoliticsWebParam()!!
                            )
                    }

                }
                heandIconView.visibility = View.VISIBLE
            } else {
                heandIconView.visibility = View.GONE
            }
            helper.getViewOrNull<TextView>(R.id.tvRelatedNewsTitle)?.apply {
                // isNullOrEmpty is also true when corrNews itself is null, so a row without linked
                // news hides this title view as well.
                if (data.corrNews?.title.isNullOrEmpty()) {
                    disappear()
                } else {
                    this.show()
                    this.text = data.corrNews?.title ?: ""
                    // A tap on the title follows the same core-or-web choice as the link view, so
                    // both entry points lead to the same target.
                    setOnClickListener {
                        if (data.corrNews?.isHLCoreNews.orFalse()) {
                            NewsJumpUtils.jumpToTargePage(data.corrNews)
                        } else {
                            ServiceManager.get(WebService::class.java)
                                ?.startWebActivity(
                                    context,
                                    data.corrNews!!,
                                    ServiceManager.get(GovernanceComponentService::class.java)?.getAskPoliticsWebParam()!!
                                )
                        }
                    }
                }

            }
        }
        val titleTv = helper.getView<TextView>(R.id.tv_title)
        if (data is WZItemEntity) {
            // The prefix is passed as the part to color. For example, the title "Road repair"
            // becomes "问：Road repair", and only "问：" takes the ask color.
            SpannableStringUtils.setBaseStr("问：${data.title}")
                .setTvForegroundColor(context.color(R.color.gov_recommend_rc_item_ask), "问：")
                .setSpan(titleTv)
        }
        val replyTv = helper.getView<TextView>(R.id.officalReplyTv)
        if (data is WZItemEntity) {
            //有官方回复
            if (ObjectUtils.isNotEmpty(data.replySynopsis)) {
                // The label comes from a string resource and is placed directly before the
                // synopsis, and only that label receives the ask color.
                val replyTitle = context.getString(R.string.gov_recommend_rc_item_official_reply_homepage)
                SpannableStringUtils.setBaseStr("${replyTitle}${data.replySynopsis}")
                    .setTvForegroundColor(context.color(R.color.gov_recommend_rc_item_ask),replyTitle)
                    .setSpan(replyTv)

                replyTv.visibility = View.VISIBLE
            } else {
                replyTv.visibility = View.GONE
            }
        }

    }

    /**
     * A fixed number identifies this row type, unlike the ProviderItemTypeConfigs constants that
     * the other providers here use.
     */
    override val itemViewType: Int
        get() = 8201

}
