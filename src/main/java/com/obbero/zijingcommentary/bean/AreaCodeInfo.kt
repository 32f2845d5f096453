/*
 * A single picker option in which every field defaults to an empty string.
 */
package com.obbero.zijingcommentary.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * @description 区号（或其他单列选项）：code 为拨号前缀，countryCode 为提交给接口的值，description 为显示文字
 */
data class AreaCodeInfo(
    var code: String = "",
    var countryCode: String = "",
    var description: String = ""
) : IPickerViewData {
    /**
     * The picker shows only description, so an option left at its default gives a blank row.
     */
    override fun getPickerViewText(): String = description
}
