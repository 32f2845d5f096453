/*
 * Lays out a titled single-line text field from XML attributes, with an optional required marker
 * and character counter, and can report an entered invitation code when editing ends. Setup
 * mirrors the multi-line field: attributes are read once in init, and a maximum length adds a
 * filter and a counter watcher. addContentFocusChangeListener hooks focus loss on the EditText to
 * the given listener. Once six characters are typed, it clears focus itself, so the listener fires
 * without the user leaving the field. getInputValue trims the text, and checkInputData blocks a
 * blank required field with a toast naming the trimmed title.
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
import com.obbero.zijingcommentary.ui.bauhinia.listener.BauhiniaInvitationCodeListener

/**
 * 单行输入框
 */
class InfoSimpleInputView(
  context: Context,
  attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

  private val title: TextView
  private val must: ImageView
  private val content: EditText
  private val maxLength: TextView

  init {
    LinearLayout.inflate(context, R.layout.widget_bauhinia_info_simple_input, this)
    title = findViewById(R.id.simple_input_title)
    must = findViewById(R.id.simple_input_must)
    content = findViewById(R.id.simple_input_content)
    maxLength = findViewById(R.id.simple_input_max_length)
    if (attrs != null) {
      context.obtainStyledAttributes(attrs, R.styleable.InfoInputView).apply {
        title.text = getString(R.styleable.InfoInputView_inputTitle)
        must.visibility = getInt(R.styleable.InfoInputView_inputMust, INVISIBLE)
        content.hint = getString(R.styleable.InfoInputView_inputHint)
        // When the attribute is absent, the input type defaults to plain single-line text.
        content.inputType = getInt(R.styleable.InfoInputView_inputType, InputType.TYPE_CLASS_TEXT)
        val inputMaxLength = getInt(R.styleable.InfoInputView_inputMaxLength, -1)
        // Here -1 hides the counter with GONE, so it takes no space, unlike the multi-line field,
        // where the counter keeps its space.
        when(inputMaxLength) {
          -1 -> maxLength.visibility = GONE
          else -> {
            content.filters = arrayOf(InputFilter.LengthFilter(inputMaxLength))
            maxLength.visibility = VISIBLE
            maxLength.text = String.format("0/%s", inputMaxLength)
            content.addTextChangedListener(object : TextWatcher {

              override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
              }

              override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
              }

              override fun afterTextChanged(s: Editable) {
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
   * 添加输入框焦点变化监听
   */
  fun addContentFocusChangeListener(codeListener: BauhiniaInvitationCodeListener) {
    // 监听输入框 失去焦点 时的操作
    content.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) codeListener.invitationCodeLossFocus(getInputValue())
    }
    // Each call adds one more watcher and replaces the focus listener. The check uses the raw
    // length, spaces included, so typing "abc123" clears focus at the sixth character, and the
    // listener then receives the trimmed value.
    content.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable) {
        if (s.length >= 6) clearFocus() // 清除焦点，就能触发失去焦点监听
      }
    })
  }

  /**
   * 获取输入框内容
   */
  fun getInputValue(): String {
    // Trims characters at or below a space from both ends. For " 12ab  " start stops at 1 and end
    // at 4, giving "12ab". Empty or all-blank text ends with start past end and returns an empty
    // string.
    var start = 0
    var end = content.text.length - 1
    var findValue = false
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
    // The required flag is the marker's visibility, so a field whose marker was left INVISIBLE or
    // GONE always passes.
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

  /**
   * 清除焦点
   */
  override fun clearFocus() {
    // Overridden so that clearing focus on this layout targets the EditText, which is what
    // triggers the focus listener set in addContentFocusChangeListener.
    content.clearFocus()
  }
}
