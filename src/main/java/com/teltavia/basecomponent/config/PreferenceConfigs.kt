/*
 * Groups the string keys under which preference values are stored, with one nested object per
 * feature. Each constant is only a key name, so renaming one leaves values saved under the old
 * name unreachable through the new one.
 */
package com.teltavia.basecomponent.config

object PreferenceConfigs {
    /**
     * THEME_CONFIG_DATA ends in an underscore, unlike the other keys here.
     */
    object Theme {
        /**
         * 主题使用的标识
         */
        const val THEME_CONFIG_DATA = "THEME_CONFIG_DATA_"
    }

    object Update {
        /**
         * 最新版本的 versionCode
         */
        const val APP_VERSION_CODE = "APP_VERSION_CODE"
    }

    object Database {
        /**
         * 已处理数据库冲突的版本号
         */
        const val CONFLICT_RESOLVED = "CONFLICT_RESOLVED"

        /**
         * 是否已处理过某个版本的数据库重置
         */
        const val RESET_PROCESSED_VERSION = "RESET_PROCESSED_VERSION"
    }

    object ImageCaptcha {
        /**
         * 记录当前的验证码的内容, 用于本地校验
         */
        const val VERIFICATION_CODE = "VERIFICATION_CODE"
    }

    /**
     * Keys for the image URL and the link URL of a pop-up.
     */
    object PopLinkUrl {
        const val POP_IMG_URL = "POP_IMG_URL"
        const val POP_LINK_URL = "POP_LINK_URL"
    }

    object Privacy {
        //兼容老的标识信息
        const val PRIVACY_ACCEPTED_OLD = "KET_AGREE_PRIVACY1"
        /**
         * Both old names differ from every current key below, so values stored under them stay
         * separate entries and must be read by these names.
         */
        const val PRIVACY_SD_MODE_ENABLED_OLD = "PrivacyPolicyComp.StandardEditionEnabled"

        /**
         * 是否已同意隐私政策
         */
        const val PRIVACY_ACCEPTED = "PRIVACY_ACCEPTED"

        /**
         * 推送权限弹窗是否已弹过
         */
        const val PUSH_PERMISSION_DIALOG_SHOWN = "PUSH_PERMISSION_DIALOG_SHOWN"

        /**
         * 相机权限是否被拒绝
         */
        const val CAMERA_PERMISSION_DENIED = "CAMERA_PERMISSION_DENIED"

        /**
         * 录音权限是否被拒绝
         */
        const val AUDIO_PERMISSION_DENIED = "AUDIO_PERMISSION_DENIED"

        /**
         * 定位权限是否被拒绝
         */
        const val LOCATION_PERMISSION_DENIED = "LOCATION_PERMISSION_DENIED"

        /**
         * 存储权限是否被拒绝
         */
        const val STORAGE_PERMISSION_DENIED = "STORAGE_PERMISSION_DENIED"
    }

    /**
     * 作用: 签到状态sign的值
     */
    object Sign {
        /**
         * Key for the stored sign-in status value.
         */
        const val SIGN_STATUS = "SIGN_STATUS"
    }
}
