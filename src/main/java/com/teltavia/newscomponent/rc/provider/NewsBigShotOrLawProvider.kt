/*
 * Renders a question-and-answer card whose content comes from a separate request. convert sets the
 * more-link caption from the list code. Once the response string arrives, afterCommonRequest
 * parses it, fills the question, the answer and three count fields from the first entry, and wires
 * a tap to open that entry's detail URL.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.BigShotOrLawEntity

class NewsBigShotOrLawProvider<T>(override val itemViewType: Int = 4117): NewsItemBlock2rdRequestProvider<T>() {

    val listCls: Class<List<BigShotOrLawEntity>> = emptyList<BigShotOrLawEntity>().javaClass

    override var customLayoutRes: Int = R.layout.news_component_rc_item_big_shot_or_law

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        helper.getViewOrNull<TextView>(R.id.tvMore)?.run {
            // The caption is set only when data is a NewsListEntity; otherwise the text from the
            // layout stays.
            if (data is NewsListEntity<*>) {
                // List code "NET_LAW_HELP" gets the help caption. Any other code, including null,
                // gets the ask-experts caption.
                if ("NET_LAW_HELP" == data.listViewCode) {
                    text = "寻更多帮助"
                } else {
                    text = "问更多大咖"
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // The TypeReference subclass keeps the full generic type, so fastjson builds nested
        // entities instead of raw maps.
        val customResponse: CustomResponse<List<NewsListEntity<BigShotOrLawEntity>>> =
            JSON.parseObject(response, NewsBigShotOrLawResponseTypeRef())
        // Null or empty data returns early and leaves the card as convert left it.
        if (customResponse.data.isNullOrEmpty()) {
            return
        }
        // Only the first list entry and the first object in it are used; a null object list ends
        // binding here.
        val objectList: List<BigShotOrLawEntity> = customResponse.data!![0].`object` ?: return
        objectList.getOrNull(0)?.apply {
            helper.getViewOrNull<TextView>(R.id.tvAskQuestion)?.apply {
                text = "问：${title}"
            }
            val tvAskAnswer = helper.getViewOrNull<TextView>(R.id.tvAskAnswer)
            val tvClickOne = helper.getViewOrNull<TextView>(R.id.tvClickOne)
            val tvClickTwo = helper.getViewOrNull<TextView>(R.id.tvClickTwo)
            val tvClickThree = helper.getViewOrNull<TextView>(R.id.tvClickThree)
            tvAskAnswer?.apply {
                // With no reply, the answer line shows only its prefix followed by empty text.
                text = "答：${replyList?.firstOrNull()?.mainContent ?: ""}"
            }
            tvClickOne?.apply { text = questionCount }
            tvClickTwo?.apply { text = answerCount }
            tvClickThree?.apply { text = rewardPoints }
            helper.getViewOrNull<RelativeLayout>(R.id.rlAskHigher)?.apply {
                // The listener captures this entry, so a tap opens the detail URL of the entry
                // bound when the response arrived.
                setOnClickListener {
                    NewsEntity().apply {
                        url = detailsUrl
                    }.run {
                        AppGlobalConfig().openType = "openWeb"
                        // The jump receives a new NewsEntity whose only set field is the detail
                        // URL.
                        NewsJumpUtils.jumpToTargePage(this)
                    }
                }
            }
        }
    }
}
