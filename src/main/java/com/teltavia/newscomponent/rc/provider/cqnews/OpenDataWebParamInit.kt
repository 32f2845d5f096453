/*
 * Sets web-view options from an open request; the bottom bar is always hidden.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.Ext

class OpenDataWebParamInit(private val openData: Ext.ModuleConfig.OpenData) :
	(WebViewIntentParam) -> Unit {

	override fun invoke(param: WebViewIntentParam) {
		// Only a false showTop hides the top bar.
		param.hideTopBar = openData.showTop == false
		param.hideBottomBar = true
		// The share button is hidden exactly when showMoreButton is false.
		param.hideTopShareButton = openData.showMoreButton.not()
	}

}
