/*
 * Fills an ask-government card from the JSON passed to afterCommonRequest; convert adds nothing to
 * the base class. The JSON becomes lists of WZNewsInfo, and the first item supplies the question,
 * answer and other-question text. The card and the other-question title each open a web page from
 * a NewsEntity built in a different way. The release and more buttons get listeners that do
 * nothing.
 */
package com.teltavia.governancecomponent.rcprovider

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZNewsInfo
import com.teltavia.webcomponent.extension.startWebActivity
import android.view.View

class GovernanceAskGovArticleItemProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    /**
     * Type key that tells the list which rows this provider binds; customLayoutRes below is the
     * layout resource it supplies to the base class.
     */
    override val itemViewType = ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_ARTICLE

    override var customLayoutRes = R.layout.rc_item_home_page_top_ask

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
    }




    /**
     * The base call runs before parsing. Malformed JSON makes fastjson throw, and nothing here
     * catches it, so none of the views below are touched in that case.
     */
    override fun afterCommonRequest(helper: BaseViewHolder, json: String, position: Int) {
        super.afterCommonRequest(helper, json, position)
        // The anonymous TypeReference keeps the full generic type at runtime, so fastjson builds
        // NewsListEntity<WZNewsInfo> items instead of plain maps.
        val response = JSON.parseObject(
            json,
            object : TypeReference<CustomResponse<List<NewsListEntity<WZNewsInfo>>>>() {}
        )


        val tvAskQuestion = helper.getView<TextView>(R.id.tvAskQuestion)
        val tvAnswer = helper.getView<TextView>(R.id.tvAskAnswer)
        val tvRelease = helper.getView<TextView>(R.id.tvReleaseAsk)
        val constraintLayout = helper.getView<ConstraintLayout>(R.id.constraintLayout)
        val tvAskOtherQuestion = helper.getView<TextView>(R.id.tvAskOtherQuestion)

        // Only the first item of the first list is bound; a null or empty data or object list
        // leaves the views and listeners as they were.
        response.data?.getOrNull(0)?.`object`?.getOrNull(0)?.let { info ->
            tvAskQuestion?.text = "问：${info.question}"
            tvAnswer?.text = "答：${info.reply}"
            tvAskOtherQuestion?.text = info.newsTitle



            // 发布按钮点击不做处理
            tvRelease.setOnClickListener {
            }
            // Serializes the item with Gson and reads it back as a NewsEntity, so only fields
            // whose JSON names match NewsEntity carry over; hlxNews is then set to "1" on the
            // copy.
            constraintLayout.setOnClickListener {
                constraintLayout.context.startWebActivity(
                    GsonUtils.fromJson(
                        (info as Any).let { if (it is String) it else GsonUtils.toJson(it) },
                        NewsEntity::class.java
                    ).apply {
                        hlxNews = "1"
                    },
                    WebViewIntentParam()
                )
            }

            // The item's news fields have different names from NewsEntity's, so they are copied by
            // hand when the title is clicked; newsTitle fills both title and shareTitle, and a
            // null view count becomes an empty string.
            tvAskOtherQuestion.setOnClickListener {
                val entity = NewsEntity()
                entity.contentUrl = info.newsContentUrl
                entity.contextType = info.newsContextType
                entity.detailViewType = info.newsDetailViewType
                entity.id = info.newsId.toString()
                entity.images = info.newsImages
                entity.informationId = info.newsInformationId
                entity.listViewCode = info.newsListViewType
                entity.multipleImgCount = info.newsMultipleImgCount
                entity.onlineDate = info.newsOnlineDate
                entity.onlineTime = info.newsOnlineTime
                entity.replyCount = info.newsReplyCount
                entity.sortNo = info.newsSortNo
                entity.sourceType = info.newsSourceType
                entity.type = info.newsType
                entity.url = info.newsUrl
                entity.shareUrl = info.newsShareUrl
                entity.shareImgUrl = info.newsShareImgUrl
                entity.shareTitle = info.newsTitle
                entity.title = info.newsTitle
                entity.viewCountStr = info.newsViewCount ?: ""
                entity.videoFormat = info.videoFormat
                entity.outerLinkOpenType = info.outerLinkOpenType
                entity.synopsis = info.newsSynopsis
                tvAskOtherQuestion.context.startWebActivity(entity, WebViewIntentParam())
            }

        }
        // tvMore is optional in this layout; when it is a TextView it gets an empty listener,
        // which still makes it clickable so taps on it lead nowhere.
        helper.getViewOrNull<View>(R.id.tvMore)?.let {
            if (it is TextView) {
                // 更多按钮点击不做处理
                it.setOnClickListener {
                }
            }
        }
    }

}
