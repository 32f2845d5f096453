/*
 * Immutable category record that a picker view can list and display.
 */
package com.obbero.zijingcommentary.model.question

import com.contrarywind.interfaces.IPickerViewData

data class QuestionCategoryBean(
    val delFlag: Int,
    val id: Int,
    val sort: Int,
    val title: String
):IPickerViewData {
    /**
     * The picker shows the category's title as the row text.
     */
    override fun getPickerViewText(): String {
        return title
    }

}
