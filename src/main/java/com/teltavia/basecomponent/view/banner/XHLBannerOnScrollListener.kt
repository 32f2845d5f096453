/*
 * Passes scroll events to the banner view and then to its optional outside listener,
 * mOutOnScrollListener, and tracks user dragging in mAutoScrollPausedByDragging, which is set on
 * drag and cleared on idle.
 */
package com.teltavia.basecomponent.view.banner

import com.teltavia.basecomponent.view.banner.base.SimpleOnScrollListener

internal class XHLBannerOnScrollListener(private val bannerView: XHLBannerView) :
    SimpleOnScrollListener() {

    override fun onIdle(snapViewPosition: Int) {
        // The banner handles the idle position before the dragging flag is cleared and before the
        // outside listener is told.
        bannerView.onIdle(snapViewPosition)

        //标识为false
        bannerView.mAutoScrollPausedByDragging = false
        bannerView.mOutOnScrollListener?.onIdle(snapViewPosition)
    }

    override fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {
        bannerView.onScrolling(scrollingPercentage, fromPosition, toPosition)
        bannerView.mOutOnScrollListener?.onScrolling(scrollingPercentage, fromPosition, toPosition)
    }

    override fun onDragging() {
        //标识为true
        bannerView.mAutoScrollPausedByDragging = true
        bannerView.mOutOnScrollListener?.onDragging()
    }

    override fun onSettling() {
        // Settling is only passed on; the banner itself gets no callback for it.
        bannerView.mOutOnScrollListener?.onSettling()
    }
}
