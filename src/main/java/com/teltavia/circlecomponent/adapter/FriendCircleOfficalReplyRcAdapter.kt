/*
 * Binds official-reply strings into a text row, tinting a leading label with the theme color, and
 * can clamp the row to maxLine lines with an ending ellipsis.
 */
package com.teltavia.circlecomponent.adapter

import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.utils.SpannableStringUtils

class FriendCircleOfficalReplyRcAdapter(val maxLine: Int = -1) :
    BaseRcAdapter<String, BaseViewHolder>(R.layout.friend_circle_offical_reply_rc_item_layout) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // Only this string's length is used: it decides how many leading characters of the
        // composed text get the theme color.
        val offStr = StringUtils.getString(R.string.offical_reply_str) ?: ""
        SpannableStringUtils.setBaseStr("官方回复: $item")
            .setTvForegroundColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color), 0, offStr.length)
            .setSpan(helper.getView(R.id.officalContentTv))

        // maxLine of zero or less (default -1) leaves line settings alone; 1 turns on single-line
        // mode, and larger values set maxLines.
        if (maxLine > 0) {
            val tv = helper.getView<TextView>(R.id.officalContentTv)
            if (maxLine == 1) {
                tv.isSingleLine = true
            } else {
                tv.isSingleLine = false
                tv.maxLines = maxLine
            }
            tv.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
