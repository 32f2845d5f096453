/*
 * Implements OnScrollListener with empty callbacks, so a subclass can override only the scroll
 * events it needs and ignore the rest.
 */
package com.teltavia.basecomponent.view.banner.base;

public class SimpleOnScrollListener implements OnScrollListener {
    @Override
    public void onIdle(int currentSelectedIndex) {
        //空实现
    }

    @Override
    public void onDragging() {
        //空实现
    }

    @Override
    public void onSettling() {

    }

    @Override
    public void onScrolling(float fraction, int currentSelectedIndex, int offsetPx) {
        //空实现
    }
}
