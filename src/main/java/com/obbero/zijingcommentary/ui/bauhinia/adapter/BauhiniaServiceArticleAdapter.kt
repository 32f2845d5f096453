/*
 * Lists a provider's articles with a time, a status label and color, a title, and edit and delete
 * actions, and opts into the list library's load-more paging. Tapping the row opens the article
 * detail and tapping edit opens the publish screen, both keyed by the article id. Delete first
 * shows a confirmation dialog, whose listener sends the delete request and removes the item from
 * the adapter only when that request's callback runs. The status text and its color come from two
 * separate lookups that share the same status keys.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.PublishArticleActivity
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaArticleEntity
import com.obbero.zijingcommentary.util.RelativeDateFormat
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog

/**
 * 服务商文章列表
 */
class BauhiniaServiceArticleAdapter(layoutResId: Int = R.layout.adapter_bauhinia_item_service_my_article,
                                    infoList: MutableList<BauhiniaArticleEntity> = mutableListOf())
    : BaseQuickAdapter<BauhiniaArticleEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {

    /**
     * Runs on each bind; listeners are set again every time so recycled rows act on their current
     * item.
     */
    override fun convert(holder: BaseViewHolder, item: BauhiniaArticleEntity) {
        // 时间
        holder.getViewOrNull<TextView>(R.id.my_service_item_time)?.apply {
            // Publish time takes priority and create time is the fallback; when both are empty the
            // text is cleared.
            if (!TextUtils.isEmpty(item.publishTime)) {
                // The time shown is relative to now, worked out by RelativeDateFormat from the raw
                // string.
                text = RelativeDateFormat.get().formatDate(this@BauhiniaServiceArticleAdapter.context, item.publishTime)
            } else if (!TextUtils.isEmpty(item.createTime)) {
                text = RelativeDateFormat.get().formatDate(this@BauhiniaServiceArticleAdapter.context, item.createTime)
            } else {
                // Cleared so a recycled row does not keep the previous article's time.
                text = ""
            }
        }
        // 状态
        holder.getViewOrNull<TextView>(R.id.my_service_item_state)?.apply {
            // Text and color must stay in step: a status added to only one of the two lookups
            // would pair its label with the fallback color, or the reverse.
            text = getArticleState(item.articleStatus)
            setTextColor(getColor(item.articleStatus))
        }
        // 标题
        holder.getViewOrNull<TextView>(R.id.my_service_item_title)?.apply {
            text = item.name
        }
        // 点击item跳转
        holder.getViewOrNull<ConstraintLayout>(R.id.my_service_item_layout)?.apply {
            setOnClickListener {
                // 详情
                BauhiniaArticleDetailActivity.launch(this@BauhiniaServiceArticleAdapter.context, item.id)
            }
        }
        // 编辑
        holder.getViewOrNull<TextView>(R.id.my_service_item_edit)?.apply {
            setOnClickListener {
                // The same id is passed as for the detail screen, so the publish screen opens for
                // this existing article.
                PublishArticleActivity.launch(this@BauhiniaServiceArticleAdapter.context, item.id)
            }
        }
        // 删除
        holder.getViewOrNull<TextView>(R.id.my_service_item_delete)?.apply {
            setOnClickListener {
                // A new dialog is built on each tap; the delete request is not sent by the tap
                // itself.
                PublicityDialog(this@BauhiniaServiceArticleAdapter.context)
                    .setContent(this@BauhiniaServiceArticleAdapter.context.getString(R.string.option_confirm_delete))
                    .setClickListener {
                        // The list changes only after the server callback, so a request whose
                        // callback never runs leaves the row in place.
                        BauhiniaHelper.get().deleteBauhiniaArticleById(item.id) {
                            // The item is looked up at callback time; one no longer in the list
                            // is left alone.
                            remove(item)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * 根据type返回文章状态
     */
    private fun getArticleState(type: String?): String {
        // A null or unknown status is shown as the auditing label.
        return when (type) {
            "DRAFT" -> context.getString(R.string.bauhinia_state_draft)
            "AUDIT_PASS" -> context.getString(R.string.bauhinia_state_pass)
            "PUBLISH" -> context.getString(R.string.bauhinia_state_publish)
            "REJECTED" -> context.getString(R.string.bauhinia_state_reject)
            "OFFLINE" -> context.getString(R.string.bauhinia_state_offline)
            else -> context.getString(R.string.bauhinia_state_auditing)
        }
    }

    /**
     * 根据type返回文字颜色
     */
    private fun getColor(type: String?): Int {
        // The color is parsed from its hex string on each call; DRAFT and OFFLINE share one value,
        // and null or unknown types take the same fallback branch as the auditing label.
        return when (type) {
            "DRAFT" -> Color.parseColor("#999999")
            "AUDIT_PASS" -> Color.parseColor("#4594FF")
            "PUBLISH" -> Color.parseColor("#26BC57")
            "REJECTED" -> Color.parseColor("#D51414")
            "OFFLINE" -> Color.parseColor("#999999")
            else -> Color.parseColor("#FE9111")
        }
    }
}
