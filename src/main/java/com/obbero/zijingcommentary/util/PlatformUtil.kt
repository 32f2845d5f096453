/*
 * Tells whether an app package is installed, through one lazily created instance; each named check
 * passes a fixed package name to the same lookup.
 */
package com.obbero.zijingcommentary.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the apps that the share panel hands off to are installed.
 */
class PlatformUtil private constructor() {

    companion object {
        private val single by lazy { PlatformUtil() }
        fun get() = single
    }

    /**
     * A package the package manager cannot find throws NameNotFoundException, which becomes false;
     * a lookup that returns normally counts as installed.
     */
    fun isInstallApp(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun weChatIsInstall(context: Context) = isInstallApp(context, "com.tencent.mm")

    fun whatsAppIsInstall(context: Context) = isInstallApp(context, "com.whatsapp")

    fun faceBookAppIsInstall(context: Context) = isInstallApp(context, "com.facebook.katana")

    fun sinaIsInstall(context: Context) = isInstallApp(context, "com.sina.weibo")
}
