/*
 * Handles a successful organization selection. It reads the chosen organization from the result
 * Intent's selectedOrganization extra and sends it as JSON to the named JavaScript callback in the
 * WebView.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.basecomponent.entity.http.MediaOrganizationEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.webcomponent.extension.callJSFunction
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class SelectJlpOrgIdResultCallback(private val callback: String, private val runWithRef:WebView) :
    BiCallback.BiCallbackAdapter<Intent>() {
    override fun onSuccess(result: RouterResult, t: Intent) {
        super.onSuccess(result, t)
        val org = t.getSerializableExtra("selectedOrganization") as? MediaOrganizationEntity
        // Nothing is sent if the extra is missing or is not a MediaOrganizationEntity, or if the
        // callback name is empty.
        if (org != null && callback.isNotEmpty()) {
            runWithRef.callJSFunction(callback, org.toJson())
        }
    }
}
