/*
 * Shows counts of new requests and new replies from an OtherEntity in a list row, and hides that
 * alert when the row's icon is tapped. convert binds the row, keeps its holder in viewHolder and
 * wires the icon's click to this provider. Assigning otherEntity later posts a redraw of that kept
 * row half a second on, which runs convert again so initTips reads the new counts. Nothing is
 * redrawn until convert has run at least once, since the holder is only stored there.
 */
package com.teltavia.governancecomponent.rcprovider

import android.os.Handler
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.OtherEntity

class MainGovernanceNoticeProvider<T>(
    override val itemViewType: Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NOTICE,
    override var customLayoutRes: Int = R.layout.rc_item_main_governance_notice
) :
    XHLBaseItemProvider<T>(), View.OnClickListener {


    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        viewHolder = helper
        initTips(helper);
        var ivAlert=helper.getView<View>(R.id.iv_alert);
        ivAlert.setOnClickListener(this);
    }

    var otherEntity: OtherEntity? = null
        set(value) {
            field = value
            // The check reads otherEntity after field is set, so it tests the new value; a null
            // value gives null != 0, which is true, so it still queues the redraw.
            if (!topActivity().isFinishing && (otherEntity?.newAddCnt != 0 || otherEntity?.newReplyCnt != 0)) {
                viewHolder?.let { holder ->
                    handler.postDelayed({
                        run {
                            // layoutPosition is read when the callback runs, half a second later,
                            // not when it was posted.
                            getAdapter()?.notifyItemChanged(holder.layoutPosition);
                        }
                    }, 500);
                }
            }
        }
    var viewHolder: BaseViewHolder? = null;
    /**
     * The Handler is built on first use and binds to the Looper of the thread that first assigns
     * otherEntity.
     */
    val handler by lazy { Handler() }
    private fun initTips(helper: BaseViewHolder) {
        val linear_alert = helper.getView<View>(R.id.linear_alert);
        // With otherEntity null nothing here runs, so the alert keeps whatever the layout or an
        // earlier bind left.
        otherEntity?.let { bean ->
            if (bean.newAddCnt == 0 && bean.newReplyCnt == 0) linear_alert.visibility = View.GONE
            else linear_alert.visibility = View.VISIBLE
            val addTip = StringUtils.getString(R.string.governance_add_request_str)
            val replayTip = StringUtils.getString(R.string.governance_reply_request_str)
            val tv_alert = helper.getView<TextView>(R.id.tv_alert)
            // Span offsets come from the piece lengths: with addTip of length 4, newAddCnt 12 and
            // replayTip of length 5, the first colour covers 4 to 6 and the second starts at 11.
            SpannableStringUtils.setBaseStr("$addTip${bean.newAddCnt}$replayTip${bean.newReplyCnt}条")
                .setTvForegroundColor(
                    ColorUtils.getColor(R.color.governance_tips_1_tv_color),
                    addTip.length,
                    addTip.length + "${bean.newAddCnt}".length,
                )
                .setTvForegroundColor(
                    ColorUtils.getColor(R.color.governance_tips_2_tv_color),
                    (addTip.length + "${bean.newAddCnt}".length + replayTip.length),
                    (addTip.length + "${bean.newAddCnt}".length + replayTip.length + "${bean.newReplyCnt}".length),
                )
                .setSpan(tv_alert)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_alert -> {
                // This only hides the view on screen; the next convert runs initTips again, which
                // shows it when either count is non-zero.
                viewHolder?.itemView?.findViewById<View>(R.id.linear_alert)?.visibility = View.GONE
            }
        }
    }
}
