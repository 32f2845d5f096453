/*
 * Models each requestable permission as a singleton subtype of a sealed class. Each subtype pairs
 * a permission array from PermissionConfigs with the key used to record a denial, and with the
 * name, icon and explanation shown to the user. The base class supplies empty, zero or false
 * defaults, so a subtype overrides only what it uses. Most text getters resolve string resources
 * through the top activity on every read, so an activity must be in front when they are read.
 * Location also ties the request to a stored location switch, which it reports and can turn back
 * on.
 */
package com.teltavia.basecomponent.permission.core

import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting

/**
 * 采用密封类确定需要申请的权限类型
 * @property permissionName 转化为 permission 申请的常量名称
 * @property preferenceKey 本地保存的键(用于标记该权限是否被拒绝)
 * @property permissionNameForUser 权限申请时，提示给用户的权限名称
 * @property permissionDisplayIcon 权限请求时，显示的icon
 * @property permissionDisplayContent 权限请求时，显示的内容
 */

sealed class PermissionType {
    /**
     * Mutable state on a singleton object, so one value is shared by every holder of the same
     * subtype until it is written again.
     */
    var granted: Boolean = false
    open val permissionName: Array<out String>
        get() = emptyArray()
    open val preferenceKey: String
        get() = ""
    open val permissionNameForUser: String
        get() = ""
    open val permissionDisplayIcon: Int
        @DrawableRes
        get() = 0
    open val permissionDisplayContent: String
        get() = ""
    /**
     * Only Location sets this to true; every other subtype keeps false along with the empty
     * message and no-op callbacks below.
     */
    open val settingSwitchConsidered: Boolean
        get() = false
    open val settingSwitchState: Boolean
        get() = false
    open val settingSwitchOffDialogMessage: String
        get() = ""
    /**
     * Non-null no-op lambdas let these be invoked without a null check; Location overrides only
     * the confirm one, so its cancel stays a no-op.
     */
    open val settingSwitchOffDialogConfirmCallback: (() -> Unit) = {}
    open val settingSwitchOffDialogCancelCallback: (() -> Unit) = {}

    object Camera : PermissionType() {
        override val permissionName: Array<out String>
            get() = PermissionConfigs.CAMERA
        override val preferenceKey: String
            get() = "CAMERA_PERMISSION_DENIED"
        override val permissionNameForUser: String
            get() = topActivity().getString(R.string.base_camera_permission)
        override val permissionDisplayIcon: Int
            get() = R.drawable.base_permission_instruction_camera
        override val permissionDisplayContent: String
            get() = topActivity().getString(R.string.base_permission_instruction_camera)
    }

    object Storage : PermissionType() {
        override val permissionName: Array<out String>
            get() = PermissionConfigs.STORAGE
        override val preferenceKey: String
            get() = "STORAGE_PERMISSION_DENIED"
        override val permissionNameForUser: String
            get() = topActivity().getString(R.string.base_storage_permission)
        override val permissionDisplayIcon: Int
            get() = R.drawable.base_permission_instruction_storage
        override val permissionDisplayContent: String
            get() = topActivity().getString(R.string.base_permission_instruction_storage)
    }

    /**
     * 定位信息获取需要定位权限及定位服务开关同时开启
     */
    object Location : PermissionType() {
        override val permissionName: Array<out String>
            get() = PermissionConfigs.LOCATION
        override val preferenceKey: String
            get() = "LOCATION_PERMISSION_DENIED"
        override val permissionNameForUser: String
            get() = ActivityUtils.getTopActivity().getString(R.string.base_location_permission)
        override val permissionDisplayIcon: Int
            get() = R.drawable.base_permission_instruction_location
        override val permissionDisplayContent: String
            get() = topActivity().getString(R.string.base_permission_instruction_location)
        override val settingSwitchConsidered: Boolean
            get() = true
        /**
         * A getter, so the stored locateOn value is read again on each access rather than captured
         * once.
         */
        override val settingSwitchState: Boolean
            get() = XHLDb.setting().locateOn
        override val settingSwitchOffDialogMessage: String
            get() = topActivity().getString(R.string.base_location_switch_off_content)
        /**
         * Each read returns a new lambda; invoking it sets locateOn to true in the same setting
         * that settingSwitchState reads.
         */
        override val settingSwitchOffDialogConfirmCallback: (() -> Unit)
            get() = { XHLDb.setting().locateOn = true }
    }

    object Audio : PermissionType() {
        override val permissionName: Array<out String>
            get() = PermissionConfigs.AUDIO
        override val preferenceKey: String
            get() = "AUDIO_PERMISSION_DENIED"
        override val permissionNameForUser: String
            get() = ActivityUtils.getTopActivity().getString(R.string.base_audio_permission)
        override val permissionDisplayIcon: Int
            get() = R.drawable.base_permission_instruction_audio
        override val permissionDisplayContent: String
            get() = topActivity().getString(R.string.base_permission_instruction_audio)
    }

    //语音搜索
    object AudioSearch : PermissionType() {
        /**
         * Shares both the AUDIO permissions and the preference key with Audio, so a denial
         * recorded for one is stored under the other's key too.
         */
        override val permissionName: Array<out String>
            get() = PermissionConfigs.AUDIO
        override val preferenceKey: String
            get() = "AUDIO_PERMISSION_DENIED"
        /**
         * Fixed text instead of string resources, so these values don't follow the app locale and
         * need no top activity.
         */
        override val permissionNameForUser: String
            get() = "访问录音权限说明"
        override val permissionDisplayIcon: Int
            get() = R.drawable.base_permission_instruction_audio
        override val permissionDisplayContent: String
            get() = "用于使用本客户端的语音搜索服务，以提升浏览体验，不授权将无法使用该服务。"
    }

}
