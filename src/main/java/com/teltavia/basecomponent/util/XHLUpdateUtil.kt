/*
 * Detects an app update by comparing the running version code with the one last saved in
 * preferences.
 */
package com.teltavia.basecomponent.util

import com.blankj.utilcode.util.AppUtils

/**
 * 应用更新检测相关
 */
object XHLUpdateUtil {
    fun getSpVersionCode(): Int {
        return XHLSPUtil.spu().getInt("APP_VERSION_CODE", 0)
    }

    fun saveSpVersionCode() {
        XHLSPUtil.spu().put("APP_VERSION_CODE", AppUtils.getAppVersionCode())
    }

    fun appUpdate():Boolean{
        // The default of 0 means a fresh install reports true until saveSpVersionCode runs.
        return AppUtils.getAppVersionCode() > getSpVersionCode()
    }
}
