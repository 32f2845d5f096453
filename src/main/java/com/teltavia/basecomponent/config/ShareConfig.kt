/*
 * App-wide sharing settings are held as mutable globals, empty until set at runtime, along with a
 * file-provider authority built from the running package name.
 */
package com.teltavia.basecomponent.config

import com.blankj.utilcode.util.AppUtils

object ShareConfig {

    var umengKey = ""
    var qqAppId = ""
    var qqKey = ""
    var wxAppId = ""
    var wxKey = ""
    var wbAppId = ""
    var wbKey = ""
    var wbRedirectUrl = ""
    var posterMaskDisabled = true

    /**
     * 用于APP默认分享的标题、描述、图片
     */
    var defaultShareTitle = ""
    var defaultShareDescribe = ""
    var defaultShareIcon = ""

    /**
     * For package com.example.app this returns com.example.app.fileprovider.
     */
    fun getFILE_PROVIDER() = "${AppUtils.getAppPackageName()}.fileprovider"

}
