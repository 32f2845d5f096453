/*
 * Binds the standard big-picture news row. After the one-picture binding runs, it decides from the
 * item's content type and title whether to show a multi-image count badge and a video play button.
 * Subclasses inherit both decisions.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.show
import com.teltavia.newscomponent.R

/**
 * 大图样式一：每个item图片高度一样
 */
open class NewsBigPicProvider <T>: NewsOnePicProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG

    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
        // contextType is compared as text, so both a number and a string match. The template code
        // "NEWS_NORMAL_NOTOP_PLF" makes any item count as news form.
        val isNewsForm: Boolean = ("1" == "${item.contextType}") || ("NEWS_NORMAL_NOTOP_PLF" == templateCode)
        // The badge needs news form and a count that is not blank and not "0". For example, "3"
        // shows "3图", while "" or "0" hides the badge.
        if (isNewsForm && !item.multipleImgCount.isNullOrBlank()
            && ("0" != "${item.multipleImgCount}")
        ) {
            // 多图
            helper.getViewOrNull<TextView>(R.id.img_num)?.text = "${item.multipleImgCount}图"
            helper.getViewOrNull<View>(R.id.multpicture)?.show()
            helper.getViewOrNull<View>(R.id.img_num)?.show()
        } else {
            helper.getViewOrNull<View>(R.id.multpicture)?.disappear()
            helper.getViewOrNull<View>(R.id.img_num)?.disappear()
        }

        // Type "5" always shows the play button. Type "2" shows it only when the title contains
        // "视频", and a null title hides it.
        if ("5" == "${item.contextType}") {
            // 视频播放按钮
            helper.getViewOrNull<View>(R.id.news_more_play)?.show()
        } else if ("2" == "${item.contextType}" && item.title?.contains("视频") == true) {
            helper.getViewOrNull<View>(R.id.news_more_play)?.show()
        } else {
            helper.getViewOrNull<View>(R.id.news_more_play)?.hide()
        }
    }
}
