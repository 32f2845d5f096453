/*
 * Essential-info screen callbacks: avatar tap, certification tap with a file count, and browsing
 * images by position.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

/**
 * 基本信息界面回调
 */
interface EssentialInfoViewListener {
    fun clickAvatar()

    // fileCount是用来判断认证文件够不够
    fun clickDataCertify(fileCount: Int = 0)

    // position点击位置，list图集数据源
    fun browseImage(position: Int,list: List<String>)
}
