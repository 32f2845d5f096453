package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teltavia.basecomponent.extension.setupGlobalFont

/**
 * XHLTextView
 *
 * @description 通用文本控件组件。
 */
open class XHLTextView : AppCompatTextView {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    constructor(context: Context) : super(context) {
        // Every constructor applies the global font after super, so views built in code or from
        // XML look the same. Any new constructor needs this call too.
        setupGlobalFont()
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs 配置属性
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupGlobalFont()
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs 配置属性
     * @param defStyleAttr 默认 style
     */
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setupGlobalFont()
    }
}
