/*
 * Keeps the user's app language choice as an Int under "language" in the "app_info" SPUtils store,
 * and turns it into a Locale for contexts and request parameters. The setLanguage methods write
 * the value through updateLanguage, which then tells the ZiJingService, if one is registered, that
 * the language changed. setConfiguration, getLanguageParams and checkLanguageIsChina read the
 * stored value again on each call, so a change shows on the next call. A stored 0 follows the
 * system's first locale. The single instance comes from the nested holder object.
 */
package com.teltavia.basecomponent.util.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.Locale

@Suppress("DEPRECATION")
class MultiLanguageUtil private constructor() {
    companion object {
        /**
         * The holder object is set up on first access, so the instance is created on the first
         * get() call.
         */
        fun get() = SingleLoader.single
    }

    private object SingleLoader {
        val single: MultiLanguageUtil = MultiLanguageUtil()
    }

    private val appInfo: String = "app_info"
    private val language: String = "language"


    /**
     * Returns a context whose configuration carries the stored locale; for example, a stored 1
     * gives Locale.TRADITIONAL_CHINESE.
     */
    fun setConfiguration(mContext: Context): Context {
        val configuration = mContext.resources.configuration
        configuration.setLocale(getLanguageLocale())
        return mContext.createConfigurationContext(configuration)
    }

    fun getLanguageParams(): String {
        // Only language and country are compared, so zh_CN with or without a script gives
        // languageCN. A system locale of en_US, or zh_TW, gives languageTC.
        val locale = getLanguageLocale()
        return if (locale.language == Locale.SIMPLIFIED_CHINESE.language &&
            locale.country == Locale.SIMPLIFIED_CHINESE.country) {
            Configs.languageCN
        } else {
            Configs.languageTC
        }
    }

    fun getLanguage(): Int {
        return SPUtils.getInstance(appInfo).getInt(language, 0)
    }

    private fun getLanguageLocale(): Locale {
        return when (SPUtils.getInstance(appInfo).getInt(language, 0)) {
            0 -> getSysLocale()
            1 -> Locale.TRADITIONAL_CHINESE
            2 -> Locale.SIMPLIFIED_CHINESE
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }

    private fun getSysLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
    }

    fun checkLanguageIsChina(): Boolean {
        return when (SPUtils.getInstance(appInfo).getInt(language, 0)) {
            // With 0 the system country decides, so zh_CN gives true, while zh_TW or en_US give
            // false.
            0 -> TextUtils.equals("CN", getSysLocale().country)
            1 -> false
            2 -> true
            else -> TextUtils.equals("CN", getSysLocale().country)
        }
    }

    /**
     * @param languageType 0 sys  1 tc  2 cn
     */
    private fun updateLanguage(languageType: Int = 0) {
        // The value is written before the service is notified, so the service's handler already
        // reads the new choice.
        SPUtils.getInstance(appInfo).put(language, languageType)
        val ziJingService = ServiceManager.get<ZiJingService>(ZiJingService::class.java)
        if (ziJingService != null) {
            ziJingService.languageEnvironmentChange()
        }
    }

    fun setLanguageCN() {
        updateLanguage(2)
    }

    fun setLanguageTC() {
        updateLanguage(1)
    }

    fun setLanguageSystem() {
        updateLanguage()
    }
}
