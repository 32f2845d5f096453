/*
 * Operator-info screen callbacks for avatar and emblem image taps and image browsing.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

interface OperatorInfoViewListener {
    // 点击运营者信息图片
    fun onClickAvatarImage()

    // 点击资历证明到无上传
    fun onClickEmblemImage()

    fun browseImage(position: Int,list: List<String>)
}
