/*
 * Subclasses ShelfLayoutManager, handing its five settings to the superclass unchanged and adding
 * no behaviour of its own.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import com.teltavia.basecomponent.view.banner.base.OnScrollListener
import com.teltavia.basecomponent.view.banner.layout.ShelfLayoutManager
import com.teltavia.basecomponent.view.banner.transform.ViewTransformListener

/**
 * The shelf layout of the news HLWS rows: the banner's ShelfLayoutManager, built by its own
 * Builder.
 */
class HLWSShelfLayoutManager private constructor(
    itemSpace: Int,
    sideSpace: Int,
    transformAnchor: Int,
    onScrollListener: OnScrollListener?,
    viewTransformListener: ViewTransformListener?
) : ShelfLayoutManager(itemSpace, sideSpace, transformAnchor, onScrollListener, viewTransformListener) {

    class Builder : ShelfLayoutManager.Builder() {
        /**
         * Passes on the values collected by the inherited builder setters, so build() returns this
         * subclass after those setters. The private constructor leaves the Builder as the only way
         * to create one.
         */
        override fun build(): HLWSShelfLayoutManager =
            HLWSShelfLayoutManager(mItemSpace, mSideSpace, mTransformAnchor, mOnScrollListener, mViewTransformListener)
    }
}
