/*
 * Binds one row of a topic list for a multi-type adapter. Only items that are
 * MomentsTopicDataListInfo get filled: name, creation time, label, post and image counts, an
 * expiry badge and a cover image, plus a click handler. Other item types get only the base class
 * binding. The click handler reads the mutable type field when the click happens, so the field's
 * value at that moment decides whether the row returns the topic to the caller or opens its detail
 * page.
 */
package com.teltavia.circlecomponent.rcprovider

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.xiaojinzi.component.impl.Router
import java.io.Serializable

/**
 * 话题列表的provider
 * type 1：话题库列表 2：选择话题列表
 */
abstract class TopicListRcItemBaseProvider<T> : XHLBaseItemProvider<T>() {
    /**
     * "2" means selection mode and any other value means navigation, with the default "1" leading
     * to the detail page.
     */
    var type: String = "1"
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is MomentsTopicDataClass.MomentsTopicDataListInfo) {
            helper.setText(R.id.topicNameTv, data.name ?: "")
            helper.setText(R.id.topicCreateTimeTv, "${data.createTime ?: ""} 创建")
            helper.setText(R.id.labelTv, data.lableName ?: "")
            helper.setText(
                R.id.topicDesTv,
                "已有${data.momentsInfoCount}条动态，${data.imgCount ?: "0"}张图片"
            )
            // Both branches set visibility explicitly, so a reused row view never keeps the badge
            // from an earlier item. Only the exact string "1" shows it.
            if ("1" == data.isExpire) {
                helper.setGone(R.id.expireImg, false)
            } else {
                helper.setGone(R.id.expireImg, true)
            }
            data.imgUrlMin?.let {
                helper.getView<ImageView>(R.id.labelImg).load(it) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default5x4
                    error = com.teltavia.basecomponent.R.drawable.icon_default5x4
                }
            }
            helper.itemView.setOnClickListener {
                // 选择话题时把结果返回给上一页
                if (type == "2") {
                    val intent = Intent().apply {
                        // The calling activity reads the selected topic under this extra key.
                        putExtra("topic_list_select_result", data as Serializable)
                    }
                    it.context.getImplActivity()?.setResult(Activity.RESULT_OK, intent)
                    it.context.getImplActivity()?.finish()
                    // Leaving here skips the detail-page navigation below, so selection mode never
                    // opens the detail page.
                    return@setOnClickListener
                }
                // A null id is sent as an empty topicId string.
                Router.with(context)
                    .host("friendcircle")
                    .path("friend_circle_topic_detail_activity")
                    .putString("topicId", (data as MomentsTopicDataClass.MomentsTopicDataListInfo).id ?: "")
                    .forward()
            }
        }
    }
}
