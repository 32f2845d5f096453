/*
 * Groups Android manifest permission strings into one array per feature, so a feature's
 * permissions can be requested together.
 */
package com.teltavia.basecomponent.permission.core

import android.Manifest

object PermissionConfigs {
    /**
     * Even single permissions are wrapped in arrays so every entry has the same type.
     */
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
    // 外部存储读写权限
    val STORAGE = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    //定位权限
    val LOCATION = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )
    // 中兴手机定位权限
    val LOCATION_ZTE =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
    //录音权限
    val AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
}
