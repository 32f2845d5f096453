/*
 * A text view whose line limit and end ellipsis are set separately. setTvMaxLines caps the lines,
 * and setHaveShowMore decides whether cut text ends in an ellipsis or is simply clipped.
 * setmDianZanViewDataClass only sets the content description.
 */
package com.teltavia.circlecomponent.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teltavia.basecomponent.entity.component.PraisesAndCommentDatasInfo
import java.util.ArrayList

/**
 * 点赞人/话题名字那一段文字：最多显示 tvMaxLines 行；haveShowMore 时被折叠的部分以 "…" 结尾，
 * 完整的名字列表放在 contentDescription 里。
 */
class TextViewSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var haveShowMore = true

    fun setTvMaxLines(tvMaxLines: Int) {
        maxLines = tvMaxLines
        // Re-applies the ellipsis choice, so the order of the two setters doesn't matter.
        ellipsize = if (haveShowMore) TextUtils.TruncateAt.END else null
    }

    fun setHaveShowMore(haveShowMore: Boolean) {
        this.haveShowMore = haveShowMore
        ellipsize = if (haveShowMore) TextUtils.TruncateAt.END else null
    }

    fun setmDianZanViewDataClass(mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>?) {
        // A null list clears the description; a missing nickname becomes an empty entry between
        // commas.
        contentDescription = mDianZanViewDataClass?.joinToString(", ") { it.nickName.orEmpty() }
    }
}
