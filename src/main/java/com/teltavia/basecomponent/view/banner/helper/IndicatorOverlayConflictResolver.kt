/*
 * Shortens the text of a banner item when its last line runs under the banner's indicator.
 * resolveConflict finds the first TextView in each item of the banner's RecyclerView. It checks
 * that view right away, or posts the check to run later. The check first tests whether the two
 * views overlap on screen. It then compares the last text line's right and bottom edges against
 * the indicator in banner coordinates. Only when both tests pass does it cut characters from the
 * text until it fits. Positions are found by walking up the parent chain, because View.left and
 * View.top are relative to the direct parent.
 */
package com.teltavia.basecomponent.view.banner.helper

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.toViewBounds
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.indicator.XHLBaseIndicatorView
import java.lang.ref.WeakReference

/**
 * 处理 文字布局与指示器的重叠问题
 */
class IndicatorOverlayConflictResolver constructor(
    bannerView: XHLBannerView,
) {
    /**
     * A weak reference, so the resolver holds no strong reference to the banner.
     */
    private val mBannerRef = WeakReference(bannerView)

    /**
     * 解决指示器和文字布局冲突
     */
    fun resolveConflict() {
        mBannerRef.runWithRef {
            val bannerView = this
            if (bannerView.indicatorOverlayConflictResolveEnabled().not()) {
                // 不需要分析指示器和文字布局冲突, 则不做任何操作
                return@runWithRef
            }
            // 找到 bannerView 中的文本布局
            val bannerRecyclerView = bannerView.bannerRecyclerView ?: return@runWithRef
            val indicatorView = bannerView.indicatorView ?: return@runWithRef
            // Only the item views attached to the RecyclerView at the time of the call are
            // scanned.
            for (i in 0 until bannerRecyclerView.childCount) {
                val child: View = bannerRecyclerView.getChildAt(i)
                val childTextView = findTextViewInItemView(child)
                if (childTextView != null) {
                    val text = childTextView.text
                    if (text == null || text.isBlank() || childTextView.measuredWidth != 0) {
                        // 文本布局存在, 并且已有文字, 布局宽度已经被测量过, 则可以直接相交处理
                        intersect(childTextView, indicatorView)
                    } else {
                        // 文本布局存在, 并且已有文字, 但布局宽度还未被测量过, 则, 必须等其测量完毕, 再相交处理
                        childTextView.post {
                            intersect(childTextView, indicatorView)
                        }
                    }
                }
            }
        }
    }

    private fun intersect(childTextView: TextView, indicatorView: View) {
        // Both views are located in screen coordinates, so the overlap test works even though they
        // sit under different parents.
        val textViewLocation = intArrayOf(0, 0)
        val indicatorViewLocation = intArrayOf(0, 0)
        childTextView.getLocationOnScreen(textViewLocation)
        indicatorView.getLocationOnScreen(indicatorViewLocation)
        val childTextViewBounds: Rect = textViewLocation.toViewBounds(childTextView)
        val indicatorViewBounds: Rect = indicatorViewLocation.toViewBounds(indicatorView)
        // Rect.intersect also replaces childTextViewBounds with the overlapping area. The rect is
        // not read again after this.
        if (childTextViewBounds.intersect(indicatorViewBounds)) {
            // 存在相交, 根据文字内容决定是否需要解决冲突
            if (checkIfContentConflict(indicatorView, childTextView)) {
                resolveConflictInternal(childTextView, indicatorView)
            }
        } else {
            // 没有相交, 直接跳过即可
        }
    }

    /**
     * 递归在 [itemView] 中查找 [TextView]
     */
    private fun findTextViewInItemView(itemView: View): TextView? {
        // Searches depth-first. It returns the view itself if it is a TextView, otherwise the
        // first match in child order, so an earlier TextView wins over a later one.
        return when (itemView) {
            is TextView -> {
                itemView
            }

            is ViewGroup -> {
                var res: TextView? = null
                for (i in 0 until itemView.childCount) {
                    val child = itemView.getChildAt(i) ?: continue
                    res = findTextViewInItemView(child)
                    if (res != null) {
                        // 找到 TextView 时, 停止后续循环查找
                        break
                    }
                }
                res
            }

            else -> {
                return null
            }
        }
    }

    /**
     * 通过文字内容, 判断 [textView] 最终绘制出的最后一行属性是否和 [indicatorView] 冲突
     */
    private fun checkIfContentConflict(indicatorView: View, textView: TextView): Boolean {
        // Without a layout the text has not been laid out yet, so no conflict is reported.
        val layout = textView.layout ?: return false
        val maxLines = layout.lineCount
        // 最后一行 end 位置
        val lastLineEnd = layout.getLineEnd(maxLines - 1)
        // 最后一行宽度
        val lastLineWidth = layout.getLineWidth(maxLines - 1)
        // 最后一行底部 y 坐标
        val lastLineBottom = layout.getLineBottom(maxLines - 1)
        // 估算出最后一行文字在 banner view 中的右边和底部坐标
        // 注意, 这里是忽略 drawable 和 padding 的, 直接用文字尺寸得出的结果
        val lastLineRight = textView.leftOnBannerView() + lastLineWidth
        val lastLineBottomOnBanner = textView.topOnBannerView() + lastLineBottom
        // 判断最后一行的文字是否和指示器的右上角出现了重叠
        return lastLineRight > indicatorView.leftOnBannerView() &&
                lastLineBottomOnBanner > indicatorView.topOnBannerView() + indicatorView.indicatorViewTextTopPadding()
    }

    /**
     * 解决文字布局和指示器的冲突问题
     */
    private fun resolveConflictInternal(textView: TextView, indicatorView: View) {
        // This is positive when the text view's right edge passes the indicator's left. For
        // example, 340 - 280 = 60 pixels to remove.
        val diffWidth = textView.rightOnBannerView() - indicatorView.leftOnBannerView()
        val paint = Paint().apply {
            this.textSize = textView.textSize
        }
        if (diffWidth > 0) {
            val layout = textView.layout ?: return
            val maxLines = layout.lineCount
            // 找到最后一行的 end 坐标
            val lineEnd = layout.getLineEnd(maxLines - 1)
            // 最后一行绘制占用宽度
            val lineWidth = layout.getLineWidth(maxLines - 1)
            // 最后一行文字的右边坐标超过指示器左边时才需要截断
            if (textView.leftOnBannerView() + lineWidth > indicatorView.leftOnBannerView()) {
                val originText = layout.text
                // Measures the text from the start through the end of the last line. The target
                // width is diffWidth narrower than that.
                val lastLineRawText = originText.subSequence(0, lineEnd).toString()
                var targetText = lastLineRawText
                var targetWidth = paint.measureText(targetText)
                val expectedMinWidth = targetWidth.toInt() - diffWidth
                var targetTextLength = lineEnd
                // 逐个字符截断, 直到带省略号的文字宽度不超过期望宽度
                while (targetWidth > expectedMinWidth && targetTextLength > 0) {
                    targetTextLength -= 1
                    targetText = { targetText.substring(0, targetTextLength) }.catchWithDefaultValue("")
                    targetWidth = paint.measureText(
                        textView.context.getString(R.string.base_banner_ellipse, targetText)
                    )
                }
                // The view's text is replaced, so any later call measures the shortened text.
                textView.text = textView.context.getString(R.string.base_banner_ellipse, targetText)
            }
        } else {
            // 直接跳过, 不做任何变换
        }
    }

    /**
     * [View.getLeft] 是基于其根视图坐标系的数据, 因此在计算屏幕像素时, 需要考虑多层级布局问题
     *
     * 该方法表示以 [XHLBannerView] 为匹配对象, 该坐标系的左边坐标
     */
    private fun View.leftOnBannerView(): Int {
        // Adds up the left offsets while climbing the parents. At an XHLBannerView parent it also
        // adds the banner's own left, and it stops at a parent that is not a ViewGroup. For
        // example, text at 12 in an item at 300 in a RecyclerView at 0 in a banner at 20 gives
        // 332.
        return when (val parent = this.parent) {
            is ViewGroup -> {
                if (parent is XHLBannerView) {
                    parent.left + this.left
                } else {
                    parent.leftOnBannerView() + this.left
                }
            }

            else -> {
                this.left
            }
        }
    }

    private fun View.rightOnBannerView(): Int {
        // The right edge in the same coordinates, from the computed left plus the view's width.
        return this.leftOnBannerView() + this.width
    }

    private fun View.topOnBannerView(): Int {
        // Walks the parents the same way as leftOnBannerView, but with top offsets.
        return when (val parent = this.parent) {
            is ViewGroup -> {
                if (parent is XHLBannerView) {
                    parent.top + this.top
                } else {
                    parent.topOnBannerView() + this.top
                }
            }

            else -> {
                this.top
            }
        }
    }

    /**
     * 获取指示器文字可能的 top padding
     */
    private fun View.indicatorViewTextTopPadding(): Int {
        // Only XHLBaseIndicatorView supplies a padding. Any other indicator view adds 0 to the top
        // bound used in checkIfContentConflict.
        return when (this) {
            is XHLBaseIndicatorView -> {
                this.getTextTopPadding()
            }

            else -> {
                0
            }
        }
    }
}
