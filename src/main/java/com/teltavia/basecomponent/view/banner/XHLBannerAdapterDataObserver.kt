/*
 * Keeps the banner's indicator in step with its adapter: after a full change, an insertion or a
 * removal, it passes the adapter's current item count to updateIndicator, and does nothing while
 * the banner has no adapter.
 */
package com.teltavia.basecomponent.view.banner

import androidx.recyclerview.widget.RecyclerView

internal class XHLBannerAdapterDataObserver(private val bannerView: XHLBannerView) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        bannerView.mAdapter?.let {
            bannerView.updateIndicator(it.itemCount)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        bannerView.mAdapter?.let {
            bannerView.updateIndicator(it.itemCount)
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        bannerView.mAdapter?.let {
            bannerView.updateIndicator(it.itemCount)
        }
    }
}
