package com.obbero.zijingcommentary.ui.commentary.adapter

import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.util.ImageLoader

class ExpertColumnHeaderAdapter(layoutResId: Int, data:
MutableList<FamousColumnBean.CelebrityBean>?) :
        BaseQuickAdapter<FamousColumnBean.CelebrityBean, BaseViewHolder>(layoutResId, data) {

    init { addChildClickViewIds(R.id.tv_attention) }

    override fun convert(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        bindCelebrity(helper, item)
    }

    protected fun bindCelebrity(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        ImageLoader.loadHeadImage(helper.getView(R.id.iv_head), item.headImg)

        helper.setText(R.id.tv_name, item.name)
        val stringRes = if (item.isFocus == 0) R.string.attention else R.string.attentionned
        helper.setText(R.id.tv_attention, context.getString(stringRes))

        // Every item gets the same fixed width plus a left margin of ConvertUtils.dp2px(15f), the value
        // subtracted three times in width. width is computed once, on first bind, and kept for the
        // adapter's lifetime. Integer division truncates: with ScreenUtils.getScreenWidth() = 1080 and ConvertUtils.dp2px(15f) = 45,
        // width is (1080 - 135) / 3 = 315.
        val lp = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(ConvertUtils.dp2px(15f), 0, 0, 0)
        helper.itemView.layoutParams = lp
    }

    // three items per screen width, with 15dp spacing
    val width: Int by lazy {
        (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15f) * 3) / 3
    }
}
