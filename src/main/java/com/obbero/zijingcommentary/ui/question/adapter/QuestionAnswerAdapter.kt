/*
 * Binds list items for a BaseQuickAdapter created with layout id 0; convert casts each item to
 * String and hands it to convertAnswer.
 */
package com.obbero.zijingcommentary.ui.question.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：答案 adapter
 *
 */
class QuestionAnswerAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0) {

     override fun convert(helper: BaseViewHolder, item: Any) {
         // The cast throws ClassCastException for any item that is not a String.
         convertAnswer(helper, item as String)
     }

     protected fun convertAnswer(helper: BaseViewHolder, item: String) {

     }

}
