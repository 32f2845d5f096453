/*
 * A function object that builds a new IndicatorOverlayConflictResolver for the given banner view
 * on each call, for use wherever a resolver factory is expected.
 */
package com.teltavia.basecomponent.view.banner

import com.teltavia.basecomponent.view.banner.helper.IndicatorOverlayConflictResolver

internal class XHLBannerConflictResolverProvider(private val bannerView: XHLBannerView) :
    (() -> IndicatorOverlayConflictResolver) {

    /**
     * Invokes the function.
     */
    override operator fun invoke(): IndicatorOverlayConflictResolver {
        return IndicatorOverlayConflictResolver(bannerView)
    }
}
