package com.teltavia.usercomponent.ui.fragment

import android.text.SpannableString
import com.teltavia.basecomponent.extension.underline

/**
 * 下划线设置
 */
private fun buildUnderliner(message: String): (SpannableString) -> Unit = {
    it.underline(0, message.length)
}
