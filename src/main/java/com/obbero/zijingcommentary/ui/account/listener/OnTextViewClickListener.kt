/*
 * Callback contract that lets a clickable text span hand off both its tap handling and its paint
 * styling.
 */
package com.obbero.zijingcommentary.ui.account.listener

import android.text.TextPaint

interface OnTextViewClickListener {
    fun clickTextView()        //定义一个点击事件的接口，TextView的点击事件走这个方法
    fun setStyle(paint: TextPaint)//自定义TextView的样式的接口
}
