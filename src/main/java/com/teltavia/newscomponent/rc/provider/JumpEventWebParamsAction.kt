/*
 * Fills in web page parameters for a news item and opens the web activity. The top bar and back
 * button always show, and the other controls depend on the user media setting.
 */
package com.teltavia.newscomponent.rc.provider

import android.app.Activity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.webcomponent.extension.startWebActivity

internal class JumpEventWebParamsAction(
    private val item: NewsEntity, private val ctx: Activity
) : (WebViewIntentParam) -> Unit {

    override fun invoke(param: WebViewIntentParam) {
        param.hideTopBar = false
        param.hideBackButton = false
        if (Configs.userMediaEnabled) {
            param.apply {
                // A non-empty status other than "3" hides the bottom bar, for example "1". A
                // status of "3", null or empty keeps it, and the next three flags follow this
                // choice.
                hideBottomBar =
                    item.status.isNullOrEmpty().not() && item.status != "3"
                hideTopShareButton = hideBottomBar
                disableUserRelatedActions = hideBottomBar
                disableMultiImgTheme = hideBottomBar
            }
        }
        ctx.startWebActivity(item, param)
    }
}
