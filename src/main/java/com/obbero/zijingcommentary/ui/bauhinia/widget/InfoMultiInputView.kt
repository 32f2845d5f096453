/*
 * Lays out a titled multi-line text field from XML attributes, with an optional required marker
 * and character counter, and checks it before submission. The init block inflates the layout,
 * reads the InfoInputView attributes once, then recycles them. When a maximum length is set, a
 * length filter caps the text and a watcher refreshes the counter after each edit. getInputValue
 * returns the trimmed text, and checkInputData treats the marker's visibility as the required
 * flag.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R

/**
 * 多行输入框
 */
class InfoMultiInputView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val title: TextView
    private val must: ImageView
    private val content: EditText
    private val maxLength: TextView

    init {
        LinearLayout.inflate(context, R.layout.widget_bauhinia_info_multi_input, this)
        title = findViewById(R.id.multi_input_title)
        must = findViewById(R.id.multi_input_must)
        content = findViewById(R.id.multi_input_content)
        maxLength = findViewById(R.id.multi_input_max_length)
        if (attrs != null) {
            getContext().obtainStyledAttributes(attrs, R.styleable.InfoInputView).apply {
                title.text = getString(R.styleable.InfoInputView_inputTitle)
                // The attribute is stored directly as a visibility value, so the marker's state is
                // the only record of whether the field is required; isMust later tests it for
                // VISIBLE.
                must.visibility = getInt(R.styleable.InfoInputView_inputMust, INVISIBLE)
                content.hint = getString(R.styleable.InfoInputView_inputHint)
                content.inputType = getInt(R.styleable.InfoInputView_inputType, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                // A value of -1, the default when the attribute is absent, means no limit: the
                // counter is hidden with INVISIBLE, keeping its space, and no filter or watcher is
                // added.
                val inputMaxLength = getInt(R.styleable.InfoInputView_inputMaxLength, -1)
                when(inputMaxLength) {
                    -1 -> maxLength.visibility = INVISIBLE
                    else -> {
                        maxLength.visibility = VISIBLE
                        content.filters = arrayOf(InputFilter.LengthFilter(inputMaxLength))
                        maxLength.text = String.format("0/%s", inputMaxLength)
                        content.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable) {
                                // Counts the raw length, spaces included; with a limit of 200 and
                                // "ab " typed, the counter reads 3/200.
                                maxLength.text = String.format("%s/%s", s.length, inputMaxLength)
                            }
                        })

                    }
                }
                recycle()
            }
        }
    }

    /**
     * 获取输入框内容
     */
    fun getInputValue(): String {
        var start = 0
        var end = content.text.length - 1
        var findValue = false
        // Trims characters at or below a space from both ends: start advances to the first other
        // character, then end moves back to the last one. For "  ab " this gives start 2 and end
        // 3, so "ab". For empty or all-blank text, start passes end and an empty string is
        // returned.
        while (start <= end) {
            val index = if (!findValue) start else end
            val space = content.text[index] <= ' '
            if (!findValue) {
                if (!space) findValue = true else start++
            } else {
                if (!space) break else end--
            }
        }
        return content.text.subSequence(start, end + 1).toString()
    }

    /**
     * 设置内容值
     */
    fun setInputValue(value: String?) {
        content.setText(value)
    }

    /**
     * 是否必填项目
     */
    private fun isMust(): Boolean = must.visibility == VISIBLE

    /**
     * 检测输入值是否合理
     */
    fun checkInputData(): Boolean {
        // A blank field passes when not required; otherwise the title, trimmed the same way as the
        // content, fills the hint format string shown in the toast.
        if (isMust() && TextUtils.isEmpty(getInputValue())) {
            var start = 0
            var end = title.text.length - 1
            var findValue = false
            while (start <= end) {
                val index = if (!findValue) start else end
                val space = title.text[index] <= ' '
                if (!findValue) {
                    if (!space) findValue = true else start++
                } else {
                    if (!space) break else end--
                }
            }
            val titleString = title.text.subSequence(start, end + 1).toString()
            ToastUtils.showShort(String.format(context.getString(R.string.check_must_hint), titleString))
            return false
        }
        return true
    }

}
