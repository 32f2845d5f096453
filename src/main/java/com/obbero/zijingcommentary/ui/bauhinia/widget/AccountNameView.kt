/*
 * Wraps an inflated layout holding one text field for the account name. A character counter is
 * refreshed after every edit, and the trimmed text is read and written through inputValue. Callers
 * call checkInputData before submitting; an empty trimmed value shows a toast and returns false.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R

/**
 * 账户名
 */
class AccountNameView : LinearLayout {

    private val etAccountName: EditText

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.widget_bauhinia_view_account_name, this)

        etAccountName = findViewById(R.id.account_name_input_content)
        val tvMaxLength = findViewById<TextView>(R.id.account_name_input_max_length)
        etAccountName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter shows the untrimmed length against a literal 40, e.g. "ab " gives
                // "3/40"; the 40 is not read from the field's own settings.
                tvMaxLength.text = String.format("%s/%s", s.length, "40")
            }
        })
    }

    /**
     * The getter strips leading and trailing characters at or below space, so "  ab " reads as
     * "ab". The setter writes the value unchanged, and setText fires the watcher, so the counter
     * updates too.
     */
    var inputValue: String
        get() = etAccountName.text.toString().trim { it <= ' ' }
        set(value) {
            etAccountName.setText(value)
        }

    fun checkInputData(): Boolean {
        if (TextUtils.isEmpty(inputValue)) {
            val hint =
                String.format(context.getString(R.string.check_must_hint), context.getString(R.string.bauhinia_account_name))
            ToastUtils.showShort(hint)
            return false
        }
        return true
    }
}
