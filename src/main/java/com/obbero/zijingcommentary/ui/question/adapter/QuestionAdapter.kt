/*
 * Binds each question bean to one list row. LoadMoreModule lets the list fetch further pages as
 * the user scrolls.
 */
package com.obbero.zijingcommentary.ui.question.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.question.QuestionBean

/**
 * 描述：时政问题列表 adapter (QuestionAnswerActivity, QuestionSearchResultActivity): title, type and
 * asking time of each question.
 */
class QuestionAdapter(layoutResId: Int, data: MutableList<QuestionBean>?) :
        BaseQuickAdapter<QuestionBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Called for each row as it is bound; only the three text views are set, and no row state is
     * kept between calls.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_type, item.labelName)
        helper.setText(R.id.tv_time, item.qcreateTime)
    }
}
