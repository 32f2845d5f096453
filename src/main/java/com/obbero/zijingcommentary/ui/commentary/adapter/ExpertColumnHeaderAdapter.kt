package com.obbero.zijingcommentary.ui.commentary.adapter

import android.widget.LinearLayout

import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.g
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.util.ImageLoader

class ExpertColumnHeaderAdapter(layoutResId: Int, data:
MutableList<FamousColumnBean.CelebrityBean>) :
        BaseQuickAdapter<FamousColumnBean.CelebrityBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        bindCelebrity(helper, item)
    }

    protected fun bindCelebrity(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        helper.addOnClickListener(R.id.tv_attention)

        ImageLoader.loadHeadImage(helper.getView(R.id.iv_head), item.headImg)

        helper.setText(R.id.tv_name, item.name)
        val stringRes = if (item.isFocus == 0) R.string.attention else R.string.attentionned
        helper.setText(R.id.tv_attention, mContext.getString(stringRes))

        // Every item gets the same fixed width plus a left margin of a.a(15f), the value
        // subtracted three times in width. width is computed once, on first bind, and kept for the
        // adapter's lifetime. Integer division truncates: with g.a() = 1080 and a.a(15f) = 45,
        // width is (1080 - 135) / 3 = 315.
        val lp = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(a.a(15f), 0, 0, 0)
        helper.itemView.layoutParams = lp
    }

    // three items per screen width, with 15dp spacing
    val width: Int by lazy {
        (g.a() - a.a(15f) * 3) / 3
    }
}
