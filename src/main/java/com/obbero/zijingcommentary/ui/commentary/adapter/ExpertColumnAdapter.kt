/*
 * Binds each columnist to a row with a rounded head image, a name and a follow button whose text
 * tracks isFocus. Further pages load through the load-more module, and taps on the follow button
 * are reported as child clicks.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.util.ImageLoader

class ExpertColumnAdapter(layoutResId: Int,
                          data: MutableList<FamousColumnBean.CelebrityBean>?) :
        BaseQuickAdapter<FamousColumnBean.CelebrityBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_attention)
    }

    override fun convert(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        bindCelebrity(helper, item)
    }

    protected fun bindCelebrity(helper: BaseViewHolder, item: FamousColumnBean.CelebrityBean) {
        ImageLoader.loadRoundedImage(helper.getView(R.id.iv_head), item.headImg, 5)

        helper.setText(R.id.tv_name, item.name)
        // isFocus equal to 0 shows the attention text; any other value shows the attentionned
        // text.
        val stringRes = if (item.isFocus == 0) R.string.attention else R.string.attentionned
        helper.setText(R.id.tv_attention, context.getString(stringRes))
    }
}
