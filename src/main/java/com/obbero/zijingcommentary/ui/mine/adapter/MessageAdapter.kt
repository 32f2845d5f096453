/*
 * Renders notification messages with a type-dependent title and a relative time, and opens a
 * destination chosen by the message type when a row is tapped. The newsNotifyType string is read
 * twice: getTitle matches it exactly to pick a format string, while the click handler matches it
 * by prefix to choose a screen. The two can therefore differ, for example for a type that starts
 * with "ZJH" but is not listed in getTitle, which shows the raw comment text yet opens
 * BauhiniaMainActivity.
 */
package com.obbero.zijingcommentary.ui.mine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.mine.entity.MessageInfoEntity
import com.obbero.zijingcommentary.util.RelativeDateFormat
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.webcomponent.extension.startWebActivity

/**
 * @path com.obbero.zijingcommentary.ui.mine.adapter.MessageAdapter
 */
class MessageAdapter(
        layoutResId: Int = R.layout.adapter_mine_message,
        infoList: MutableList<MessageInfoEntity> = mutableListOf()
) :
        BaseQuickAdapter<MessageInfoEntity, BaseViewHolder>(layoutResId, infoList),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: MessageInfoEntity) {
            val lineViewView = holder.getViewOrNull<View>(R.id.my_message_item_line)
            // The divider is removed entirely on the first row, unlike a hidden view that keeps
            // its space.
            lineViewView?.isGone = holder.bindingAdapterPosition == 0

            val titleView = holder.getViewOrNull<TextView>(R.id.my_message_item_title)
            titleView?.text = getTitle(item)

            val timeView = holder.getViewOrNull<TextView>(R.id.my_message_item_time)
            // A null time gives an empty string; otherwise the text comes from RelativeDateFormat.
            timeView?.text = item.time?.let {
                RelativeDateFormat.get().formatDate(context, it)
            } ?: ""

            holder.itemView.setOnClickListener {
                item.run {
                    // A message with no newsNotifyType does nothing when tapped.
                    newsNotifyType?.let {
                        // Prefix routing: "ZJH_ARTICLE_FAIL" opens the article detail,
                        // "ZJH_SUCCESS" opens the main screen, and a type such as "PRIASE" falls
                        // through to the web page branch.
                        if (it.startsWith("ZJH")) {
                            // 紫荆花审核
                            if (it.startsWith("ZJH_ARTICLE")) {
                                // sourceId is converted to a string with toString before it is
                                // passed on.
                                BauhiniaArticleDetailActivity.launch(
                                    context,
                                    item.sourceId.toString()
                                )
                            } else BauhiniaMainActivity.launch(context)
                        } else {
                            // 其他评论点赞
                            publishUrl?.let {
                                // The web page opens only when publishUrl is non-null and
                                // non-empty; otherwise the tap has no effect.
                                if (!TextUtils.isEmpty(it)) {
                                    context.startWebActivity(
                                        url = it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Exact match on the type: the four ZJH types insert the result of
         * sourceName.alternative("") into their format string, "PRIASE" and "SELECTED" insert
         * commentContent.alternative(""), and any other type, null included, shows
         * commentContent.alternative("") without a format string.
         */
        private fun getTitle(entity: MessageInfoEntity): String {
            return when (entity.newsNotifyType) {
                "ZJH_ARTICLE_FAIL" -> String.format(
                    context.getString(R.string.bauhinia_article_fail),
                    entity.sourceName.alternative("")
                )
                "ZJH_ARTICLE_SUCCESS" -> String.format(
                    context.getString(R.string.bauhinia_article_success),
                    entity.sourceName.alternative("")
                )
                "ZJH_SUCCESS" -> String.format(
                    context.getString(R.string.bauhinia_success),
                    entity.sourceName.alternative("")
                )
                "ZJH_FAIL" -> String.format(
                    context.getString(R.string.bauhinia_fail),
                    entity.sourceName.alternative("")
                )
                "PRIASE" -> String.format(
                    context.getString(R.string.message_priase),
                    entity.commentContent.alternative("")
                )
                "SELECTED" -> String.format(
                    context.getString(R.string.message_selected),
                    entity.commentContent.alternative("")
                )
                else -> entity.commentContent.alternative("")
            }
        }
    }
