/*
 * Maps a provider option name to the Bundle of arguments that provider gets; any unknown name
 * returns null.
 */
package com.teltavia.basecomponent.config

import android.os.Bundle
import androidx.core.os.bundleOf

object ProviderBundleConfigs {

    fun getBundle(option: String): Bundle? {
        return when (option) {
            "NewsCardVideoRcProviderWithMore"-> {
                // With appId "22" the bundle holds videoSourceType "1" and isShowPublish true; any
                // other appId gives "4" and false.
                val isShowPublish = (Configs.appId == "22")
                val videoSourceType = if (isShowPublish) "1" else "4"
                return bundleOf(
                    "videoSourceType" to videoSourceType,
                    "isShowPublish" to isShowPublish,
                )
            }
            else -> {
                null
            }
        }
    }
}
