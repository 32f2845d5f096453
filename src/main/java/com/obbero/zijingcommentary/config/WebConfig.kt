package com.obbero.zijingcommentary.config

import com.teltavia.basecomponent.config.Configs as BaseConfigs

/**
 * Addresses of the shell's own H5 pages (protocols, policies, about), on the app's H5 base URL
 * ([BaseConfigs.baseH5Url], set with the network environment), like the other H5 pages there.
 */
class WebConfig private constructor() {

    companion object {
        private val instance = WebConfig()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getUserProtocol() = instance.userProtocol()

        @JvmStatic
        fun getPrivacyPolicy() = instance.privacyPolicy()

        @JvmStatic
        fun getCopyrightInformation() = instance.copyrightInformation()

        /** The old version's unregister declaration page: the risk warning the current one shows. */
        @JvmStatic
        fun getUnregisterAbout() = instance.unregisterRiskWarning()
    }

    private fun page(name: String) = "${BaseConfigs.baseH5Url}$name.html?appId=${BaseConfigs.appId}"

    fun userProtocol() = page("user_protocol")

    fun privacyPolicy() = page("privacy_policy")

    fun copyrightInformation() = page("copyright_information")

    fun bauhiniaProtocol() = page("bauhinia_protocol")

    fun aboutUs() = page("about_us")

    fun unregisterRiskWarning() = page("unregister_risk_warning")
}
