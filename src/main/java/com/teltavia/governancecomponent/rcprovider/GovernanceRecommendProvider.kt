/*
 * Binds one governance recommendation card from a NewsSupportEntity, and does nothing beyond the
 * base binding for any other item. It first styles the top and bottom dividers from the JSON
 * string in ext.extJson. It then fills the question, answer and title texts from the first record
 * in newsData. Last, it sets up the column header from ext.moduleConfig. Each click listener set
 * here captures the decoded record or config, so a tap opens a web page or a news detail, routes
 * to a column screen, or asks the main activity to switch columns. getJumpColumnLevel turns a
 * column id into the level list that the main activity's column jump needs.
 */
package com.teltavia.governancecomponent.rcprovider

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.GovernanceRecommendConfig
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.getLevels
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZNewsInfo
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

/**
 * T is unconstrained, so convert checks the item's type at runtime and handles only
 * NewsSupportEntity.
 */
class GovernanceRecommendProvider<T> : XHLBaseItemProvider<T>() {

    override var customLayoutRes: Int = R.layout.gov_component_rc_item_provider
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.GOV_RECOMMEND

    override fun convert(helper: BaseViewHolder, item: T) {
        // The base binding runs first, so everything below changes views the base class has
        // already bound.
        super.convert(helper, item)

        if (item is NewsSupportEntity) {
            // Returning here skips every section below, including the header config, whenever the
            // item's data is not an array.
            if (!item.dataIsArray()) return

            item.ext?.extJson?.also {


                // A null or empty extJson skips only the divider styling; sections 3 and 4 still
                // run.
                if (!it.isEmpty()) {
                    // The config fields are strings holding dp numbers or colour strings, so each
                    // one is tested for emptiness before it is converted.
                    val builder = it.toObject<GovernanceRecommendConfig>()

                    //1 top line view<分割线>
                    (helper.getViewOrNull<View>(R.id.top_line_view))?.apply {
                        // Only "0" hides the line. An empty value leaves visibility as it was, so
                        // a recycled view keeps its earlier state.
                        if (!TextUtils.isEmpty(builder.topLineHeight)) {
                            visibility = if ("0" == builder.topLineHeight) View.GONE else View.VISIBLE
                        }

                        // The cast needs the view to sit directly in a ConstraintLayout; otherwise
                        // it throws ClassCastException.
                        val params = this.layoutParams as ConstraintLayout.LayoutParams
                        // Worked case: topLineHeight "3" gives dp2px(3f); an empty or null value
                        // gives the 7.5dp default. "0" also sets the height to 0, although the
                        // view is already GONE.
                        params.height = if (!TextUtils.isEmpty(builder.topLineHeight)) SizeUtils.dp2px(builder.topLineHeight?.toFloat() ?: 7.5f) else SizeUtils.dp2px(7.5f)

                        // Both margins fall back to 14dp when the config leaves them empty.
                        params.marginStart = if (!TextUtils.isEmpty(builder.topLineMarginLeft)) SizeUtils.dp2px(builder.topLineMarginLeft?.toFloat() ?: 14f) else SizeUtils.dp2px(14f)

                        params.marginEnd = if (!TextUtils.isEmpty(builder.topLineMarginRight)) SizeUtils.dp2px(builder.topLineMarginRight?.toFloat() ?: 14f) else SizeUtils.dp2px(14f)

                        // Assigning layoutParams back to the view makes it request a new layout,
                        // so the changed height and margins take effect.
                        layoutParams = params

                        (if (!TextUtils.isEmpty(builder.topLineColor)) setBackgroundColor(Color.parseColor((builder.topLineColor alternative "#F0F0F0"))) else setBackgroundColor(Color.parseColor("#F0F0F0")))
                    }

                    //2 底部样式
                    helper.getViewOrNull<View>(R.id.viewLineOther)?.apply {

                        //底部分割线
                        builder.com_bottomLineViewHeight?.also { bottomLineViewHeight ->
                            if (!TextUtils.isEmpty(bottomLineViewHeight)) {
                                // Three cases apply. "0" hides the bottom line. Any other
                                // non-empty value sizes, colours and shows it. An empty value only
                                // shows it and keeps its current size. A null height leaves the
                                // view untouched.
                                if ("0" == bottomLineViewHeight) {
                                    visibility = View.GONE
                                } else {
                                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                                    // For example, "1" becomes the pixel count for 1dp on this
                                    // screen.
                                    params.height = SizeUtils.dp2px(bottomLineViewHeight.toFloat())
                                    params.marginStart = if (!TextUtils.isEmpty(builder.com_bottomLineViewLeftMargin)) SizeUtils.dp2px(builder.com_bottomLineViewLeftMargin?.toFloat()
                                        ?: 14f) else SizeUtils.dp2px(14f)

                                    params.marginEnd = if (!TextUtils.isEmpty(builder.com_bottomLineViewRightMargin)) SizeUtils.dp2px(builder.com_bottomLineViewRightMargin?.toFloat()
                                        ?: 14f) else SizeUtils.dp2px(14f)

                                    layoutParams = params

                                    (if (!TextUtils.isEmpty(builder.com_bottomLineViewColor))
                                        setBackgroundColor(Color.parseColor(builder.com_bottomLineViewColor alternative "#F0F0F0"))
                                    else
                                        setBackgroundColor(Color.parseColor("#F0F0F0")))

                                    // The view is made visible only after its size and colour are
                                    // set, because a recycled view may still be GONE from an
                                    // earlier "0".
                                    visibility = View.VISIBLE
                                }
                            } else {
                                visibility = View.VISIBLE
                            }
                        }
                    }

                }
            }



            //3 问答推荐内容
            item.newsData?.also {
                it.toJson()?.also {
                    // newsData is turned back into JSON and parsed as a list of WZNewsInfo. Only
                    // element 0 is used. An empty list gives null, and then no text or listener in
                    // this block is set.
                    Gson().fromJson<List<WZNewsInfo>?>(it, object: TypeToken<List<WZNewsInfo>>(){}.type)?.getOrNull(0)?.also { wzNewsInfoValue->
                        helper.getViewOrNull<View>(R.id.tvAskQuestion)?.apply {
                            (this as? TextView)?.apply {
                                // Both texts get a fixed label in front, so a null question or
                                // reply still shows the label, followed by "null".
                                text = "问："+wzNewsInfoValue.question
                            }
                        }

                        helper.getViewOrNull<View>(R.id.tvAskAnswer)?.apply {
                            (this as? TextView)?.apply {
                                text = "答："+wzNewsInfoValue.reply
                            }
                        }
                        helper.getViewOrNull<View>(R.id.tvAskOtherQuestion)?.apply {
                            (this as? TextView)?.apply {
                                text = wzNewsInfoValue.newsTitle
                            }
                        }

                        helper.getViewOrNull<View>(R.id.tvReleaseAsk)?.apply {
                            (this as?TextView)?.apply {
                                setOnClickListener {
                                }
                            }
                        }

                        //打开问政详情网页
                        helper.getViewOrNull<View>(R.id.askQuestionLayout)?.apply {
                            (this as? ConstraintLayout)?.apply {
                                setOnClickListener {
                                    // Round-tripping the record through Gson copies every field
                                    // whose JSON name matches a NewsEntity field. hlxNews "0"
                                    // marks it differently from the "1" set for the title jump
                                    // below.
                                    val newNewsEntity = GsonUtils.fromJson(GsonUtils.toJson(wzNewsInfoValue), NewsEntity::class.java).apply {
                                        hlxNews = "0"

                                        // getBooleanQueryParameter is false when id is missing, or
                                        // when its value is "0" or "false", ignoring case. For
                                        // "...?id=123" it is true, and the url is rebuilt with 123
                                        // both in the path and as cid. With id=0 the original url
                                        // is kept.
                                        if (Uri.parse(this.url).getBooleanQueryParameter("id", false)) {
                                            val id = Uri.parse(this.url).getQueryParameter("id")
                                            this.url = "https://h5.portal.example/wenzheng/detail/${id}.html?cid=${id}&f=20&sp=source_share&cqxhlwdc=3f"
                                        }
                                    }


                                    // The view's own context starts the page. The top bar stays
                                    // visible, and the bottom bar and top share button are hidden.
                                    it.context.startWebActivity(newNewsEntity, WebViewIntentParam.of {
                                        this.hideTopBar = false
                                        this.hideBottomBar = true
                                        this.hideTopShareButton = true

                                        this.hideBottomPraiseBtn = true
                                        this.hideBottomCollectBtn = true
                                        this.hideBottomShareBtn = false
                                    })
                                }
                            }
                        }

                        // This is the same view whose text was set above. The listener opens the
                        // linked news item instead of the question page.
                        helper.getViewOrNull<View>(R.id.tvAskOtherQuestion)?.apply {
                            (this as? TextView)?.apply {
                                setOnClickListener {

                                    // The fields are copied one by one from the news-prefixed
                                    // fields of the record, not through Gson. The title also
                                    // serves as the share title, and a null view count becomes an
                                    // empty string.
                                    val rsNews =         NewsEntity().apply {
                                        this.contentUrl = wzNewsInfoValue.newsContentUrl
                                        this.contextType = wzNewsInfoValue.newsContextType
                                        this.detailViewType = wzNewsInfoValue.newsDetailViewType
                                        this.id = wzNewsInfoValue.newsId.toString()
                                        this.images = wzNewsInfoValue.newsImages
                                        this.informationId = wzNewsInfoValue.newsInformationId
                                        this.listViewCode = wzNewsInfoValue.newsListViewType
                                        this.multipleImgCount = wzNewsInfoValue.newsMultipleImgCount
                                        this.onlineDate = wzNewsInfoValue.newsOnlineDate
                                        this.onlineTime = wzNewsInfoValue.newsOnlineTime
                                        this.replyCount = wzNewsInfoValue.newsReplyCount
                                        this.sortNo = wzNewsInfoValue.newsSortNo
                                        this.sourceType = wzNewsInfoValue.newsSourceType
                                        this.type = wzNewsInfoValue.newsType
                                        this.url = wzNewsInfoValue.newsUrl
                                        this.shareUrl = wzNewsInfoValue.newsShareUrl
                                        this.jsonUrl = wzNewsInfoValue.jsonUrl
                                        this.shareImgUrl = wzNewsInfoValue.newsShareImgUrl
                                        this.shareTitle = wzNewsInfoValue.newsTitle
                                        this.title = wzNewsInfoValue.newsTitle
                                        this.viewCountStr = wzNewsInfoValue.newsViewCount?:""
                                        this.videoFormat = wzNewsInfoValue.videoFormat
                                        this.outerLinkOpenType = wzNewsInfoValue.outerLinkOpenType
                                        this.synopsis = wzNewsInfoValue.newsSynopsis
                                        this.hlxNews = "1"
                                    }

                                    //仅核心新闻跳转详情
                                    //配置在后台线程拉取，跳转回到主线程
                                    if (rsNews.isHLCoreNews) {
                                        // globalConfig is set on the same rsNews before
                                        // jumpToTargePage receives it. News that is not core news
                                        // gets no action on tap.
                                        JumpJsonConfigUtils.instance.getInBackground(rsNews.jsonUrl, AppGlobalConfig::class.java) { config ->
                                            rsNews.globalConfig = config
                                            NewsJumpUtils.jumpToTargePage(rsNews)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            //4 栏目头部配置
            item.ext?.moduleConfig?.also { config ->
                (helper.getViewOrNull<View>(R.id.tvMore) as? TextView)?.apply {
                    // Only an explicit true hides the more button; null shows it. INVISIBLE keeps
                    // the button's space in the header layout.
                    visibility = if (config.hiddenMore == true) View.INVISIBLE else View.VISIBLE
                    if (!TextUtils.isEmpty(config.moreImg)) {
                        // The image is loaded as a Bitmap and wrapped in a BitmapDrawable. The
                        // wrapping lets it become a compound drawable on the right of the text
                        // instead of replacing any view content.
                        Glide.with(context)
                                .asBitmap()
                                .load(config.moreImg)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        val drawable = BitmapDrawable(context.resources, resource)
                                        // setCompoundDrawables draws with the drawable's own
                                        // bounds, so the bounds must be set first. They are 30 by
                                        // 30 raw pixels, not dp.
                                        drawable.setBounds(0, 0, 30, 30)
                                        setCompoundDrawables(null, null, drawable, null)
                                    }
                                })
                    }

                    // A null openData makes the tap a no-op. An openType of "openNative" routes to
                    // a column screen, and "openWeb" opens the url. Any other value, including
                    // null, asks the main activity to switch columns.
                    setOnClickListener {
                        config.openData?.let { openData ->
                            when (openData.openType) {
                                "openNative" -> {
                                    // This uses the provider's context, not the clicked view's.
                                    // Both id and relateColumnId take columnId, and missing values
                                    // become empty strings.
                                    Router.with(this@GovernanceRecommendProvider.context).hostAndPath("base/fragment_generator_activity")
                                            .putSerializable("columnInfo", ColumnInfoEntity().apply {
                                                id = openData.columnId ?: ""
                                                relateColumnId = openData.columnId ?: ""
                                                name = openData.columnName ?: ""
                                                relateColumnName = openData.columnName ?: ""
                                                templateCode = openData.tempCode ?: ""
                                            })
                                            .forward()
                                }
                                "openWeb" -> {
                                    // runCatching swallows any exception from opening the web
                                    // page, so a failure leaves the tap with no visible effect.
                                    runCatching {
                                        this@GovernanceRecommendProvider.context.startWebActivity(
                                                NewsEntity.of {
                                                    url = openData.url
                                                },
                                                WebViewIntentParam.of {
                                                    // Only an explicit false hides the top bar. The top
                                                    // share button is hidden unless showMoreButton is
                                                    // true.
                                                    hideTopBar = openData.showTop == false
                                                    hideBottomBar = true
                                                    hideTopShareButton = !openData.showMoreButton
                                                })
                                    }
                                }
                                else -> {
                                    val columnId = openData.columnId
                                    // A null or empty columnId does nothing.
                                    if (columnId != null && !TextUtils.isEmpty(columnId)) {
                                        //交给首页切换到对应栏目
                                        for (activity in ActivityUtils.getActivityList()) {
                                            if (activity is MainConstructionActivity) {
                                                activity.doColumnJump(getJumpColumnLevel(columnId))
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The header image shows only when imgUrl is non-empty. Its visibility decides
                // whether the column name below is touched.
                val headImg = (helper.getViewOrNull<View>(R.id.headImg) as? ImageView)?.apply {
                    if (!TextUtils.isEmpty(config.imgUrl)) {
                        visibility = View.VISIBLE
                        load(config.imgUrl)
                    } else {
                        visibility = View.GONE
                    }
                }
                // The name is set only when the image is hidden. When the image shows, or when
                // there is no headImg view (visibility is then null), columnName keeps whatever
                // state it had.
                if (headImg?.visibility == View.GONE) {
                    (helper.getViewOrNull<View>(R.id.columnName) as? TextView)?.apply {
                        if (!TextUtils.isEmpty(config.name)) {
                            text = config.name
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Worked case: a stored levels value of "10-25-31" gives ["10", "25", "31"]. A blank id, an
     * unknown column or null levels gives "", which split turns into one empty string, not an
     * empty list.
     */
    private fun getJumpColumnLevel(columnsId: String = "") : List<String>{
        val columnById = if (columnsId.isNotBlank()){
            XHLDb.columnInfo().getColumnById(columnsId)
        } else {
            null
        }

        val levels = columnById?.getLevels()?:""
        return levels.split("-")
    }

}
