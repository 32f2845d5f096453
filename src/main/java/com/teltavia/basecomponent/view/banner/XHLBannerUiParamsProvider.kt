/*
 * A factory object that creates a new default UiParams for the banner on each call.
 */
package com.teltavia.basecomponent.view.banner

internal object XHLBannerUiParamsProvider : (() -> XHLBannerView.UiParams) {

    /**
     * Invokes the function.
     */
    override operator fun invoke(): XHLBannerView.UiParams {
        return XHLBannerView.UiParams()
    }
}
