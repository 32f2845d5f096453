/*
 * A ViewPager whose swiping is off until setScroll(true) is called. While off, it lets child views
 * have touches it would otherwise intercept, and it takes its own touches without passing them to
 * ViewPager.
 */
package com.obbero.zijingcommentary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// 禁止滑动的滑动界面
public class NoScrollViewPager extends ViewPager {

    /**
     * False by default, so a new pager does not swipe.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting lets the page's child views receive the gestures.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true takes the event without ViewPager handling it, so no drag starts.
            return true;
        }
    }

    // 设置是否可以滑动
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
