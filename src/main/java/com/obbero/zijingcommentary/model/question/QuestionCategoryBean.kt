package com.obbero.zijingcommentary.model.question

import com.contrarywind.b.a

data class QuestionCategoryBean(
    val delFlag: Int,
    val id: Int,
    val sort: Int,
    val title: String
):a {
    /**
     * The picker text is the title alone; id and sort never appear in it.
     */
    override fun getPickerViewText(): String {
        return title
    }

}
