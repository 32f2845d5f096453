/*
 * Sets web-view launch options for a news item, keeping the top bar and back button shown, then
 * opens the web activity from ctx.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.app.Activity

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.webcomponent.extension.startWebActivity

class JumpEventWebParamInit(
	private val item: NewsEntity,
	private val ctx: Activity
) : (WebViewIntentParam) -> Unit {

	override fun invoke(param: WebViewIntentParam) {
		param.hideTopBar = false
		param.hideBackButton = false
		if (Configs.userMediaEnabled) {
			item.status.isNullOrEmpty().run {
				// Hidden only for a non-empty status other than "3": "2" hides it, while null, ""
				// or "3" keep it shown.
				param.hideBottomBar = not() && item.status != "3"
			}
			// Share button, user actions and multi-image theme follow the bottom bar.
			param.hideTopShareButton = param.hideBottomBar
			param.disableUserRelatedActions = param.hideBottomBar
			param.disableMultiImgTheme = param.hideBottomBar
		}

		ctx.startWebActivity(item, param)
	}

}
