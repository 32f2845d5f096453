/*
 * Router success callback: after the base adapter's handling, it reads the routed intent's
 * "columnId" and asks the provider to open that column as a "jumpColumn" request.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.content.Intent

import com.teltavia.basecomponent.entity.http.Ext
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class ColumnLabelJumpCallback(private val provider: NewsBaseNormalProvider<*>) :
	BiCallback.BiCallbackAdapter<Intent>() {

	override fun onSuccess(result: RouterResult, intent: Intent): Unit = super.onSuccess(result, intent).also {
		val data = Ext.ModuleConfig.OpenData()
		data.openType = "jumpColumn"
		// An absent extra gives null, which is still passed on.
		data.columnId = intent.getStringExtra("columnId")
		provider.openData(data)
	}

}
