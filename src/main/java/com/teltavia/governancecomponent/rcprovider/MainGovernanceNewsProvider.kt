/*
 * Binds one news item to a recycled row and opens its detail page when the row is tapped. The row
 * shows a title, up to three images in a nested list, a synopsis and a video icon. It also shows a
 * follow label, a top tag or hashtag label, a status with a matching color and icon, an official
 * reply and a related-report link. convert sets each optional view visible or hidden on every
 * bind, so a reused holder does not keep the previous item's state. Clicks go to jumpEvent, which
 * updates the item entity before passing it to WebService.
 */
package com.teltavia.governancecomponent.rcprovider

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.basetopcomponent.config.GovernanceConfigs
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 主页市民资讯ItemProvider
 */
open class MainGovernanceNewsProvider<T> constructor(
    override var customLayoutRes: Int = R.layout.rc_item_main_governance_news,
    override val itemViewType: Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NEWS
    ) : XHLBaseItemProvider<T>() {

    /**
     * Binds one row. Data that is not a WZItemEntity gets only the base class binding and nothing
     * below runs; after the check, data is smart-cast, so its fields can be read directly.
     */
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data !is WZItemEntity) return

        data.apply {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.text = title
        }

        val picRc = helper.getViewOrNull<XHLRecycleview>(R.id.picRc)
        // The image list is hidden first and shown only once a non-empty images string yields
        // URLs, so an item without images never shows the previous item's pictures.
        picRc?.isVisible = false
        if (!TextUtils.isEmpty(data.images)) {
            // images holds comma-separated URLs, so "a.jpg,b.jpg" gives two entries and picks the
            // two-image branch below.
            val urlList = data.images?.split(",")?.toMutableList()
            if (urlList != null) {
                val picSize = urlList.size
                // More than three URLs: only the first three are shown, in a three-column grid.
                if (picSize > 3) {
                    // subList returns a view over urlList rather than a copy; the adapter sees
                    // entries 0 to 2.
                    val adapter = PicAdapter(urlList.subList(0, 3)) // 显示前3张图片
                    picRc?.isVisible = true
                    picRc?.adapter = adapter
                    picRc?.layoutManager = GridLayoutManager(picRc?.context, 3)
                    // The spacing decoration is added only when none is attached, because the same
                    // RecyclerView is rebound many times and each addItemDecoration call would
                    // stack another 2dp gap.
                    if (picRc?.itemDecorationCount == 0) {
                        val itemDecoration = GridSpaceItemDecoration(SizeUtils.dp2px(2f), false)
                        itemDecoration.setEndFromSize(0)
                        picRc?.addItemDecoration(itemDecoration)
                    }
                } else {
                    val adapter = PicAdapter(urlList)
                    picRc?.isVisible = true
                    picRc?.adapter = adapter
                    // A single image uses a LinearLayoutManager with no spacing decoration. Two or
                    // three images use the same three-column grid as the over-three case, so two
                    // pictures fill two of the three columns.
                    if (picSize == 1) {
                        picRc?.layoutManager = LinearLayoutManager(picRc?.context)
                    } else {
                        if (picRc?.itemDecorationCount == 0) {
                            val itemDecoration = GridSpaceItemDecoration(SizeUtils.dp2px(2f), false)
                            itemDecoration.setEndFromSize(0)
                            picRc?.addItemDecoration(itemDecoration)
                        }
                        val gridLayoutManager = GridLayoutManager(picRc?.context, 3)
                        picRc?.layoutManager = gridLayoutManager
                    }
                }
            }
        }

        // The synopsis view is shown and filled only when synopsis is non-empty; otherwise it is
        // hidden so stale text from a reused row is not visible.
        if (!TextUtils.isEmpty(data?.synopsis)) {
            helper.getViewOrNull<View>(R.id.tv_synopsis)?.apply { isVisible = true }
                ?.run {
                    helper.getViewOrNull<TextView>(R.id.tv_synopsis)?.text = (data?.synopsis)
                }
        } else {
            helper.getViewOrNull<View>(R.id.tv_synopsis)?.run { isVisible = false }
        }
        // The icon area appears only for items with a videoUrl.
        if (TextUtils.isEmpty(data?.videoUrl)) {
            helper.getViewOrNull<View>(R.id.icon_layout)?.run { isVisible = false }
        } else {
            helper.getViewOrNull<View>(R.id.icon_layout)?.run { isVisible = true }
            // The icon image is set only when videoUrl has a comma, and it comes from the second
            // comma-separated entry. For example, "x,y.jpg" loads y.jpg, while an empty second
            // entry loads an empty string.
            if (data?.videoUrl?.contains(",") == true) {
                val array = data?.videoUrl?.split(",")?.toTypedArray()
                // split on a string containing a comma always gives at least two entries, which is
                // what the size check and the !! depend on.
                if (array.isNullOrEmpty().not() && array?.size!! > 1 && !TextUtils.isEmpty(
                        array[1]
                    )
                ) {
                    helper.getViewOrNull<ImageView>(R.id.icon)?.load(array[1]) {
                        noImageModeEnabled = true
                    }
                } else {
                    helper.getViewOrNull<ImageView>(R.id.icon)?.load("")
                }
            }
        }
        val committeeLabel = helper.getViewOrNull<TextView>(R.id.committee_tv_label)
        // The follow label shows the text of committeeMemberIsFollow when ObjectUtils reports it
        // as not empty, and is hidden otherwise.
        if (ObjectUtils.isNotEmpty(data.committeeMemberIsFollow)) {
            committeeLabel?.apply { isVisible = true }
                ?.run {
                    text = (data?.committeeMemberIsFollow)
                }
        } else {
            committeeLabel?.run { isVisible = false }
        }
        val txtLable = helper.getViewOrNull<TextView>(R.id.tv_label)
        // A top tag needs a non-null type and a showTopTag other than null or "0". In that case
        // the status view drawn by setStatusImg replaces the hashtag label. Otherwise labelStr
        // "Traffic" shows as "#Traffic", and an empty labelStr hides the label.
        if (data.type != null && data.showTopTag != null && data.showTopTag != "0") {
            helper.getViewOrNull<ConstraintLayout>(R.id.statusView)?.isVisible = true
            txtLable?.isVisible = false
            setStatusImg(helper, data)
        } else {
            helper.getViewOrNull<ConstraintLayout>(R.id.statusView)?.isVisible = false
            if (TextUtils.isEmpty(data.labelStr)) {
                txtLable?.isVisible = false
            } else {
                txtLable?.isVisible = true
                txtLable?.text = ("#" + data.labelStr)
            }
        }
        helper.getViewOrNull<TextView>(R.id.tv_status)?.text = data?.status
        helper.getViewOrNull<TextView>(R.id.tv_viewCount)?.text = data?.viewCountStr
        // A null replyCount shows as an empty text rather than the previous row's count.
        helper.getViewOrNull<TextView>(R.id.tv_commentCount)?.text = data?.replyCount?:""
        helper.getViewOrNull<TextView>(R.id.tv_time)?.text = (data?.createTime)
        // status is matched by its string form, and a null status becomes "". A value outside the
        // six cases leaves the bar color, text color and icon as the layout or an earlier bind set
        // them.
        when (data.status?.toString()?:"") {
            "待审核" -> {
                // Each branch gives the left bar and the status text the same color resource and
                // loads the icon for that status.
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_daishenhe))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_daishenhe))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_blue_round)
            }

            "已受理" -> {
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_yishouli))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yishouli))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_blue)
            }

            "已转交" -> {
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_yizhuanjiao))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yizhuanjiao))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_orange)
            }

            "已回复" -> {
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_yihuifu))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yihuifu))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_green)
            }

            "已拒绝" -> {
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yijujue))
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_yijujue))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yijujue))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_yijujue)
            }

            "已解决" -> {
                helper.getViewOrNull<View>(R.id.left_status_bar)
                    ?.setBackgroundColor(context.resources.getColor(R.color.governance_status_yijiejue))
                helper.getViewOrNull<TextView>(R.id.tv_status)
                    ?.setTextColor(context.resources.getColor(R.color.governance_status_yijiejue))
                helper.getViewOrNull<ImageView>(R.id.iv_status)
                    ?.load(R.drawable.governance_state_gray)
            }
        }
        /**
         * 官方回复
         */
        val replyLayout = helper.getViewOrNull<LinearLayout>(R.id.line_the_official_reply)
        val replyData =
            helper.getViewOrNull<TextView>(R.id.tv_the_official_reply_content)

        val tvRelatedReport =
            helper.getViewOrNull<TextView>(R.id.tvRelatedReport)//||详细报道>

        val replySynopsis = data?.replySynopsis
        // With no reply synopsis the whole official-reply block is hidden.
        if (replySynopsis.isNullOrEmpty()) {
            replyLayout?.isVisible = false
        } else {
            // The shown text is the prefix string followed by replySynopsis, and only the prefix
            // part is colored with gov_recommend_rc_item_ask.
            val replyListColorStr = context.getString(R.string.gov_recommend_rc_item_official_reply)
            if (replyData != null) {
                SpannableStringUtils.setBaseStr(replyListColorStr + data.replySynopsis)
                    .setTvForegroundColor(
                        context.color(R.color.gov_recommend_rc_item_ask),
                        replyListColorStr
                    )
                    .setSpan(replyData)
            }
            replyLayout?.isVisible = true
        }
        // The related-report link is shown only when corrNews is non-null. Its click handler reads
        // corrNews from the same entity that was checked here, which the !! relies on.
        if (data?.corrNews == null) {
            tvRelatedReport?.isVisible = false
        } else {
            tvRelatedReport?.isVisible = true
            tvRelatedReport?.setOnClickListener {
                // 详细报道
                val param = WebViewIntentParam().apply {
                    // The related report opens with both the top and bottom bars visible and no
                    // other options set.
                    hideTopBar = false
                    hideBottomBar = false
                }
                context.startWebActivity(data?.corrNews!!, param)
            }
        }
        val iconLayout = helper.getViewOrNull<View>(R.id.icon_layout)
        val layoutParams = iconLayout?.layoutParams

        // When the icon area sits in a LinearLayout, it is given a fixed size of 100 by 140 dp
        // converted to pixels on every bind. Other parent types keep their layout size.
        if (layoutParams is LinearLayout.LayoutParams) {
            val marginLayoutParams: LinearLayout.LayoutParams = layoutParams
            marginLayoutParams.width = SizeUtils.dp2px(100f)
            marginLayoutParams.height = SizeUtils.dp2px(140f)
            helper.getViewOrNull<View>(R.id.icon_layout)?.layoutParams = marginLayoutParams
        }
        // Tapping anywhere on the row opens the detail page through jumpEvent.
        helper.itemView.setOnClickListener {
            jumpEvent(helper, data)
        }
        // clickPicRcView forwards its taps to the row's listener through callOnClick, so a tap on
        // the image area acts like a tap on the row.
        helper.getViewOrNull<View>(R.id.clickPicRcView)?.setOnClickListener {
            helper.itemView.callOnClick()
        }
    }

    /**
     * The count is bumped on screen and in the model, e.g. "41" becomes "42", so a rebind keeps the
     * new value; a count that is null or not a decimal integer is left as it is. It is bumped even
     * when no WebService is registered and nothing opens.
     */
    fun jumpEvent(helper: BaseViewHolder, data: WZItemEntity) {
        data.viewCountStr?.toIntOrNull()?.let { count ->
            data.viewCountStr = (count + 1).toString()
            helper.getViewOrNull<TextView>(R.id.tv_viewCount)?.text = data.viewCountStr
        }
        // The entity handed to WebService is modified in place: informationId is copied from id,
        // and shareTitle falls back to title when empty.
        data.informationId = data.id
        if (TextUtils.isEmpty(data.shareTitle)) {
            data.shareTitle = data.title
        }
        // On the detail page the praise and collect buttons are hidden. The top share button
        // follows GovernanceConfigs.detailPageShareEnabled, and the share options come from
        // GovernanceConfigs.detailShareOptions.
        val param = WebViewIntentParam().apply {
            hideTopBar = false
            hideBottomBar = false
            bottomButtonUsable = 5
            hideBottomPraiseBtn = true
            hideTopShareButton = !GovernanceConfigs.detailPageShareEnabled
            shareTypeCodeTop = GovernanceConfigs.detailShareOptions
            hideBottomCollectBtn = true
        }
        ServiceManager.get(WebService::class.java)?.apply {
            // The context comes from the row's own view, and the same modified entity is passed,
            // so the page receives the updated id, title and count.
            startWebActivity(helper.itemView.context, data, param)
        }
    }

    /**
     * Called only for top-tagged items. It picks the tag icon and the text color from type and
     * shows typeName as the tag text. For example, type 3 with typeName "Roads" shows the yellow
     * tag icon with white text "Roads".
     */
    private fun setStatusImg(baseViewHolder: BaseViewHolder, data: WZItemEntity) {
        val statusImg = baseViewHolder.getViewOrNull<ImageView>(R.id.statusImg)
        val statusTv = baseViewHolder.getViewOrNull<TextView>(R.id.statusTv)
        statusImg?.apply {
            // type is compared by its string form. A null type becomes "" and, like any value
            // other than "1" to "6", gets the default icon.
            when (data.type?.toString() ?: "") {
                "1" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_blue)
                }

                "2" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_red)
                }

                "3" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_yellow)
                }

                "4" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_green)
                }

                "5" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_cyan)
                }

                "6" -> {
                    XHLImageUtil.load(this, R.drawable.icon_gov_label_orange)
                }

                else -> XHLImageUtil.load(this, R.drawable.icon_gov_label_default)
            }
        }
        statusTv?.apply {
            // The text is made visible first; the type check and a blank typeName can each hide it
            // again below.
            isVisible = true
            when (data.type?.toString() ?: "") {
                "1" -> {
                    setTextColor(Color.WHITE)
                }

                "2" -> {
                    setTextColor(Color.WHITE)
                }

                "3" -> {
                    setTextColor(Color.WHITE)
                }

                "4" -> {
                    setTextColor(Color.WHITE)
                }

                "5" -> {
                    setTextColor(Color.WHITE)
                }

                "6" -> {
                    setTextColor(Color.WHITE)
                }

                else -> {
                    // For a type outside "1" to "6", the text is hidden when Configs.appId is "4"
                    // and is black otherwise. Once hidden, it stays hidden even when typeName is
                    // set.
                    if ("4" == Configs.appId) {
                        isVisible = false
                    }
                    setTextColor(Color.BLACK)
                }
            }
            val typeName = data?.typeName
            // A null or blank typeName hides the tag text and clears it, whatever the type check
            // above decided.
            text = if (typeName.isNullOrBlank()) {
                isVisible = false
                ""
            } else {
                typeName
            }
        }
    }
}
