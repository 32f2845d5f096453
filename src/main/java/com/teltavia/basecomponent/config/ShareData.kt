/*
 * Holds the title, link and image for one share, with a description that falls back to the app
 * name when unset.
 */
package com.teltavia.basecomponent.config

import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.base.BaseEntity

data class ShareData(
        /** 分享标题  */
        var shareTitle: String? = "",
        /** 分享URL  */
        var shareUrl: String? = "",
        /** 分享图片  */
        var shareImage: String? = ""

):BaseEntity(){
    /** 分享具体说明，为空时使用应用名加“客户端”  */
    var shareDescription: String? = ""
        get() {
            // A null or blank value is replaced and written back, so for an app named Demo this
            // returns Demo客户端.
            if (field.isNullOrBlank()) {
                field = "${AppUtils.getAppName()}客户端"
            }
            return field
        }

    /**
     * 加后缀的标题
     */
    val shareTitleWithSuffix: String
        get() {

            return ""
        }

}
