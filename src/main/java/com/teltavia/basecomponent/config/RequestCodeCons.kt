/*
 * Request codes for activity results and runtime permission requests, kept as constants so callers
 * and result handlers compare the same values. Screen results use 1002–1018 and permission
 * requests use 2001–2006, so the two kinds never collide.
 */
package com.teltavia.basecomponent.config

object RequestCodeCons {
    /**
     * 登录跳转code
     */
    const val LOGIN_REQUEST_CODE = 1003

    /**
     * This value sits below LOGIN_REQUEST_CODE even though it is declared after it, so check new
     * codes against every existing value rather than the last one written.
     */
    const val QR_REQUEST_CODE = 1002
    /**
     * 未设置密码跳转code
     */
    const val REGIST_REQUEST_CODE = 1004
    /**
     * 登录跳转code
     */
    const val SIGN_TO_LOGIN_REQUEST_CODE = 1005
    /**
     * 绑定手机跳转code
     */
    const val BIND_PHONE_REQUEST_CODE = 1006
    /**
     * app设置界面
     */
    const val SETTING_REQUEST_CODE = 1007

    /**
     * 身份证扫描界面
     */
    const val IDCARDSCAN_REQUST_CODE = 1008

    const val FACESCAN_REQUEST_CODE = 1009

    /**
     * No code in this object uses 1016 or 1017; the next one declared is MAP_ADDRESS_CODE at 1018.
     */
    const val WEBVIEW_REQUEST_CODE = 1010

    /**
     * 修改昵称
     */
    const val CHANGE_NICKNAME_REQUEST_CODE = 1011
    /**
     * 身份证正面
     */
    const val ID_CARD_FRONT_SCAN_REQUEST_CODE = 1012
    /**
     * 身份证反面
     */
    const val ID_CARD_BACK_SCAN_REQUEST_CODE = 1013
    /**
     * 拍摄小视频
     */
    const val PUBLISH_SMALL_VIDEO_REQUEST_CODE = 1014
    /**
     * 发布协治理问题
     */
    const val PUBLIS_GOVERNANCE_ISSUE_REQUEST_CODE = 1015

    /**
     * 扫描地图获取地址
     */
    const val MAP_ADDRESS_CODE = 1018

    //--------------动态权限申请开始-----------------
    const val STORAGE_REQUEST_CODE = 2001
    /**
     * Permission codes stay in the 2000s, so a callback can tell a permission answer from a screen
     * result by its range.
     */
    const val LOCATION_REQUEST_CODE = 2002
    const val CAMERA_REQUEST_CODE = 2003
    const val PHONE_STATUS_REQUEST_CODE = 2004
    const val WIFI_STATUS_REQUEST_CODE = 2005
    const val RADIO_REQUEST_CODE = 2006
    //--------------动态权限申请结束-----------------

    const val TOKEN_FAILURE = -101000134

}
