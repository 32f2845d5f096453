/*
 * Supplies the fixed user agreement URL and a privacy page URL built from Configs.appId.
 */
package com.teltavia.privacycomponent.config

import com.teltavia.basecomponent.config.Configs

object PrivacyConfig {

    const val URL_USER_PROTOCOL = "https://portal.example/online/agreement/index.html"

    @JvmStatic
    fun getPrivacyUrl() = "https://h5.example/privacy/android/${Configs.appId}.html"
}
