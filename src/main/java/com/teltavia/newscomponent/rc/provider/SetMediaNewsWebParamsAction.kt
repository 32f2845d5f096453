/*
 * Hides the top share button and bottom bar and disables user-related actions on given web
 * parameters.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.component.WebViewIntentParam

internal val SetMediaNewsWebParamsAction: (WebViewIntentParam) -> Unit = { it: WebViewIntentParam ->
    it.apply {
        hideTopShareButton = true
        hideBottomBar = true
        disableUserRelatedActions = true
    }
}
