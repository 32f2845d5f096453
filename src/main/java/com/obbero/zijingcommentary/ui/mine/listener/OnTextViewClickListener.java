package com.obbero.zijingcommentary.ui.mine.listener;

import android.text.TextPaint;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 协议点击事件
 */
public interface OnTextViewClickListener {

    /**
     * 设置监听事件
     */
    void clickTextView();

    /**
     * 设置TextPaint
     *
     * @param textPaint textPaint
     */
    void setStyle(TextPaint textPaint);

}
