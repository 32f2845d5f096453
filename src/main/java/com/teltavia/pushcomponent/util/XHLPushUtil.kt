/*
 * Shows the privacy service's push dialog, stores the user's answer as the pushOn setting and then
 * passes it to the callback; with no PrivacyService registered, neither happens.
 */
package com.teltavia.pushcomponent.util

import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.xiaojinzi.component.impl.service.ServiceManager

object XHLPushUtil {

    fun showAuthenticationDialog(resultCallback: (Boolean) -> Unit) {
        val privacyService = ServiceManager.get(PrivacyService::class.java)
        privacyService?.showPushPrivacyDialog {
            XHLDb.setting().pushOn = it
            resultCallback(it)
        }
    }


}
